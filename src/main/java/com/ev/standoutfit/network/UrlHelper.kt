/*
 * Builds the app's backend endpoint URLs by appending fixed path suffixes to a base URL read from
 * SharedHelper, and builds Google Maps Geocoding request URLs. Every endpoint string is computed
 * once, during construction, so an instance keeps the base URL and id that were stored when it was
 * created; a later change to the stored values needs a new UrlHelper. ISSHOPOPEN, SEARCHPRODUCTS
 * and ADDTOCART all hold the bare base URL and serve as prefixes for the fields after them.
 */
package com.ev.standoutfit.network

import android.content.Context
import com.ev.standoutfit.R
import com.ev.standoutfit.others.AppController
import com.ev.standoutfit.session.SharedHelper

class UrlHelper(context: Context) {

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this helper, BASE_URL
     * and MASTERID must stay declared above the init block that reads them.
     */
    val sharedHelper: SharedHelper = SharedHelper(context)

    /**
     * No separator is inserted before the suffixes, so the stored base URL must end with a slash
     * for the joined paths to be well formed.
     */
    private val BASE_URL = sharedHelper.getBaseurl()

    /**
     * Only the branch-list endpoint uses this id.
     */
    val MASTERID = sharedHelper.getBaseId()

    /**
     * These vals have no initializer, so the compiler requires the init block to assign each of
     * them exactly once.
     */
    val SHOPWEBDETAILS: String
    val GETBRANCHLIST: String
    val GETBANNERS: String
    val ISSHOPOPEN: String
    val GETHOMENEWARRIVEL: String
    val GETHOMEBESTSELLING: String
    val GETPRODUCTLIST: String
    val GETCATAGORY: String
    val GETBRANDLIST: String
    val GETSUBCATAGORY: String
    val PRODUCTBYBRAND: String
    val PRODUCTBYCATEGORY: String
    val PRODUCTBYSUBCATEGORY: String
    val SEARCHPRODUCTS: String
    val SEARCHPRODUCTSBYBRAND: String
    val FEEDBACK: String
    val GETINVOICE: String

    val GETPRODUCT: String
    val GETALLPRODUCT: String
    val PRODUCTADDDON: String
    val ENQUIRY: String
    val ADDTOCART: String
    val GETCART: String
    val DELETECART: String
    val UPDATECART: String
    val GETPROFILE: String
    val GETMYREFFERRALS: String
    val GETREWARD: String
    val GETWALLET: String
    val ADDWALLET: String
    val PLACEORDER: String
    val REORDER: String
    val GETORDERS: String
    val SEARCHORDERS: String
    val GETCOUPONLIST: String
    val GETNOTIFICATION: String
    val GETPUSHNOTIFICATION: String
    val DELETENOTIFICATION: String
    val READNOTIFICATION: String
    val GETWISHLIST: String
    val ADDWISHLIST: String
    val DELETEWISHLIST: String
    val AVAILABLEPINCODE: String
    val ISPINCODE: String
    val CHECKCOUPON: String
    val GETTIMESLOT: String
    val GETADDRESS: String
    val ADDADDRESS: String
    val LOGIN: String
    val UPDATEDEVICETOKEN: String
    val LOGINVIAOTP: String
    val REGISTER: String
    val FORGETPASSWORD: String
    val VERIFYOTPFORGET: String
    val VERIFYOTPREGISTER: String
    val RESENDOTP: String
    val RESETPASSWORD: String

    private val GOOGLE_API_BASE_URL = "https://maps.googleapis.com/maps/api/"
    /**
     * The trailing question mark lets getAddress append query parameters directly.
     */
    private val GOOGLE_API_GEOCODE_BASE_URL = "$GOOGLE_API_BASE_URL" + "geocode/json?"


    init {

        SHOPWEBDETAILS = BASE_URL + "shop_web_details/";
        // For example, a base B and an id 7 give B followed by get_branch_map/7.
        GETBRANCHLIST = BASE_URL + "get_branch_map/" + MASTERID
        GETBANNERS = BASE_URL + "banner_customer/"
        // This is identical to the base URL, as are PRODUCTBYCATEGORY, PRODUCTBYSUBCATEGORY,
        // SEARCHPRODUCTS and ADDTOCART, so each later field is still the base URL plus one suffix.
        ISSHOPOPEN = BASE_URL
        GETHOMENEWARRIVEL = ISSHOPOPEN + "offer_product/"
        GETHOMEBESTSELLING = ISSHOPOPEN + "products/best_selling_product_without_token/"
        GETPRODUCTLIST = ISSHOPOPEN + "home_product/"
        GETCATAGORY = ISSHOPOPEN + "productslist_onlycategory/"
        GETBRANDLIST = ISSHOPOPEN + "brand_customer/"
        GETSUBCATAGORY = ISSHOPOPEN + "customer_subcategory"
        PRODUCTBYBRAND = ISSHOPOPEN + "brand_customer"
        PRODUCTBYCATEGORY = ISSHOPOPEN
        PRODUCTBYSUBCATEGORY = ISSHOPOPEN
        SEARCHPRODUCTS = ISSHOPOPEN
        SEARCHPRODUCTSBYBRAND = SEARCHPRODUCTS + "customer/productSearch_brand"
        FEEDBACK = SEARCHPRODUCTS + "feedbacks/store"
        GETINVOICE = SEARCHPRODUCTS + "invoice/"

        GETPRODUCT = SEARCHPRODUCTS + "productlist/"
        GETALLPRODUCT = SEARCHPRODUCTS + "customer/productbyshopper"
        PRODUCTADDDON = SEARCHPRODUCTS + "products/addon/"
        ENQUIRY = SEARCHPRODUCTS + "customer/"
        ADDTOCART = SEARCHPRODUCTS
        GETCART = ADDTOCART + "cart/"
        // This yields exactly the same string as GETCART.
        DELETECART = ADDTOCART + "cart/"
        UPDATECART = ADDTOCART + "cart/update_cartStatus"
        GETPROFILE = ADDTOCART + "profile"
        GETMYREFFERRALS = ADDTOCART + "myreferral/"
        GETREWARD = ADDTOCART + "get_reward_by_shop/"
        GETWALLET = ADDTOCART + "customer/get_credit/"
        ADDWALLET = ADDTOCART + "add_credit"
        PLACEORDER = ADDTOCART + "order"
        REORDER = ADDTOCART + "re_order/"
        GETORDERS = ADDTOCART + "order_by_shopper/"
        SEARCHORDERS = ADDTOCART + "order_by_shopper_search/"
        GETCOUPONLIST = ADDTOCART + "coupons_customer/"
        GETNOTIFICATION = ADDTOCART + "notification/"
        GETPUSHNOTIFICATION = ADDTOCART + "notificationcommon_customer/"
        DELETENOTIFICATION = ADDTOCART + "delete_notification"
        READNOTIFICATION = ADDTOCART + "read_notification"
        GETWISHLIST = ADDTOCART + "wishlist/"
        ADDWISHLIST = ADDTOCART + "wishlist"
        // The string template gives the same result as plain concatenation with ADDTOCART.
        DELETEWISHLIST = "$ADDTOCART" + "wishlist/delete"
        AVAILABLEPINCODE = "$ADDTOCART" + "is_pincode/"
        ISPINCODE = "$ADDTOCART" + "is_pincode"
        CHECKCOUPON = "$ADDTOCART" + "cart/checkCouppen"
        GETTIMESLOT = "$ADDTOCART" + "get_time_slate/"
        GETADDRESS = "$ADDTOCART" + "location"
        ADDADDRESS = "$ADDTOCART" + "add_location"
        LOGIN = "$ADDTOCART" + "login"
        UPDATEDEVICETOKEN = "$ADDTOCART" + "device_new"
        LOGINVIAOTP = "$ADDTOCART" + "get_login_otp"
        REGISTER = "$ADDTOCART" + "register"
        FORGETPASSWORD = "$ADDTOCART" + "password/create"
        VERIFYOTPFORGET = "$ADDTOCART" + "password/verify"
        VERIFYOTPREGISTER = "$ADDTOCART" + "verifyotp"
        RESENDOTP = "$ADDTOCART" + "password/resend"
        RESETPASSWORD = "$ADDTOCART" + "password/reset"
    }

    // Reverse-geocoding request URL for the given coordinates
    fun getAddress(latitude: Double, longitude: Double): String {
        // Double.toString can produce scientific notation for very small magnitudes, such as
        // 1.0E-5, which then goes into the query unchanged.
        val lat = latitude.toString()
        val lng = longitude.toString()
        // For latitude 12.97 and longitude 77.59, the query becomes
        // latlng=12.97,77.59&sensor=true&key= followed by the key. The key is read from the
        // AppController instance's resources rather than from the constructor's context.
        return GOOGLE_API_GEOCODE_BASE_URL + "latlng=" + lat + "," + lng + "&sensor=true&key=" + AppController.getInstance().getResources().getString(R.string.map_api_key)
    }

}
