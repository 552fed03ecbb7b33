/*
 * Turns each screen-level request of the shopping app into an ApiInput and hands it to the shared
 * Repository, returning whatever LiveData the repository gives back. Every method reads the
 * current shop id, login state, token, guest cart id or cached cart from the SharedHelper field at
 * call time. It then builds either a URL with those values appended or a JSONObject body, and
 * passes both through getApiParams so the bearer header is attached the same way everywhere. Many
 * methods choose between two endpoints on sharedHelper.loggedIn, so one call serves both signed-in
 * customers and guests. No results are held here; callers observe the returned LiveData, and only
 * placeOrder builds its input by hand to carry multipart data.
 */
package com.ev.standoutfit.network

import android.app.Application
import android.content.Context
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.ev.standoutfit.others.VolleyMultipartRequest
import com.ev.standoutfit.responses.AddCartResponse
import com.ev.standoutfit.responses.AutoCompleteResponse
import com.ev.standoutfit.responses.AvailablePincodeResponse
import com.ev.standoutfit.responses.BranchlistResponse
import com.ev.standoutfit.responses.CategoryResponse
import com.ev.standoutfit.responses.CheckCouponResponse
import com.ev.standoutfit.responses.CommonResponse
import com.ev.standoutfit.responses.GetCartResponse
import com.ev.standoutfit.responses.GetCouponListResponse
import com.ev.standoutfit.responses.GetLocationResponse
import com.ev.standoutfit.responses.GetNotificationResponse
import com.ev.standoutfit.responses.GetOrdersResponse
import com.ev.standoutfit.responses.GetProfileResponse
import com.ev.standoutfit.responses.GetPushNotificationResponse
import com.ev.standoutfit.responses.GetReferralResponse
import com.ev.standoutfit.responses.GetRewardResponse
import com.ev.standoutfit.responses.GetWalletResponse
import com.ev.standoutfit.responses.InvoiceResponse
import com.ev.standoutfit.responses.IspincodeResponse
import com.ev.standoutfit.responses.ListBannerResponse
import com.ev.standoutfit.responses.LoginResponse
import com.ev.standoutfit.responses.PlaceOrderResponse
import com.ev.standoutfit.responses.ProductAddonResponse
import com.ev.standoutfit.responses.ProductlistResponse
import com.ev.standoutfit.responses.RegisterResponse
import com.ev.standoutfit.responses.ShopWebDetailsResponse
import com.ev.standoutfit.responses.TimeslotResponse
import com.ev.standoutfit.responses.WishlistResponse
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils

import java.util.HashMap
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

/**
 * Extends AndroidViewModel so the Application arrives at construction; it is used only to build
 * the SharedHelper, while the Context passed to each method is what reaches UrlHelper and the
 * ApiInput.
 */
class ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Fetched once through Repository.getInstance(), so every request from this view model goes
     * through that one repository object.
     */
    private var repository: Repository = Repository.getInstance()
    private var applicationIns = application
    /**
     * Public and built on the application context rather than an activity context. Every method
     * reads it when called, so a change to login state, token, shop id or cart before a call
     * changes the request that call builds.
     */
    var sharedHelper: SharedHelper = SharedHelper(applicationIns.applicationContext)

    /**
     * Builds the ApiInput used by every method except placeOrder. jsonObject may be null for
     * requests that carry everything in the URL. methodName is the full URL despite its name,
     * already joined from a UrlHelper base and any path segments. The headers map is always
     * present, and is empty when no token applies.
     */
    private fun getApiParams(context: Context, jsonObject: JSONObject?, methodName: String): ApiInput {
        val headers = HashMap<String, String>()
        // The header needs both conditions. For example, loggedIn true with token "abc" gives the
        // single header Authorization: Bearer abc, while an empty token, or loggedIn false with
        // any token, gives no header at all.
        if (sharedHelper.loggedIn) {
            if (sharedHelper.token.isNotEmpty()) headers["Authorization"] =
                "Bearer ${sharedHelper.token}"
        }

        val apiInput = ApiInput()
        apiInput.context = context
        apiInput.jsonObject = jsonObject
        apiInput.headers = headers
        apiInput.url = methodName
        return apiInput
    }

    /**
     * Passes a caller-built ApiInput straight through, so no URL, shop id or Authorization header
     * is added here; the caller must fill the input completely.
     */
    fun getAddress(input: ApiInput): LiveData<AutoCompleteResponse> {
        return repository.getAddress(input)
    }

    /**
     * Shop-scoped lookups like this one append sharedHelper.shopId directly to the UrlHelper base
     * with no separator, so the base must already end where the id belongs. With shopId 12, the
     * URL is the GETBANNERS base followed by 12.
     */
    fun getBanners(context: Context): LiveData<ListBannerResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETBANNERS + sharedHelper.shopId
        )
        return repository.getBanners(apiInput)
    }

    /**
     * Same pattern as getBanners: there is no body, and the shop id is appended to the category
     * base.
     */
    fun getCategoryList(context: Context): LiveData<CategoryResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETCATAGORY + sharedHelper.shopId
        )
        return repository.getCategoryList(apiInput)
    }

    /**
     * Brands come back as a CategoryResponse, the same type the category calls use, so both can be
     * handled by the same observers.
     */
    fun getBrandList(context: Context): LiveData<CategoryResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETBRANDLIST + sharedHelper.shopId
        )
        return repository.getBrandList(apiInput)
    }

    /**
     * The shop and category go in a JSON body rather than the URL, so the subcategory base is used
     * without any appended id.
     */
    fun getSubCategory(context: Context, cId: Int): LiveData<CategoryResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("category_id", cId)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).GETSUBCATAGORY)
        return repository.getSubCategory(apiInput)
    }

    /**
     * Paging is offset-based with a page size fixed at Constants.Common.LIMIT, and offset is sent
     * unchanged, so the caller advances it itself. The body is identical for both branches; only
     * the suffix on PRODUCTBYCATEGORY changes, and only the logged-in branch can receive a bearer
     * header from getApiParams.
     */
    fun productsByCategory(context: Context, cId: Int, offset: Int): LiveData<ProductlistResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("category_id", cId)
        jsonObject.put("limit", Constants.Common.LIMIT)
        jsonObject.put("offset", offset)
        if (sharedHelper.loggedIn) {
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).PRODUCTBYCATEGORY + "customer/product"
            )
            return repository.productsByCategory(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).PRODUCTBYCATEGORY + "customer_product"
            )
            return repository.productsByCategory(apiInput)
        }
    }

    /**
     * cId is used as a brand id here. It is sent as a one-element brand_id array next to an empty
     * category_id array; for example, cId 4 gives "category_id":[] and "brand_id":[4]. One
     * endpoint serves both guests and logged-in users.
     */
    fun productsByBrand(context: Context, cId: Int, offset: Int): LiveData<ProductlistResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("category_id", JSONArray())
        val jsonArray = JSONArray()
        jsonArray.put(cId)
        jsonObject.putOpt("brand_id", jsonArray)
        jsonObject.put("limit", Constants.Common.LIMIT)
        jsonObject.put("offset", offset)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).PRODUCTBYBRAND)
        return repository.productsByBrand(apiInput)
    }

    /**
     * Uses the same LIMIT and offset paging as productsByCategory. Both the category and
     * subcategory ids are always sent, and login state only picks which suffix is appended to
     * PRODUCTBYSUBCATEGORY.
     */
    fun productsBySubCategory(
        context: Context,
        cId: Int,
        scId: Int,
        offset: Int
    ): LiveData<ProductlistResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("category_id", cId)
        jsonObject.put("sub_category_id", scId)
        jsonObject.put("limit", Constants.Common.LIMIT)
        jsonObject.put("offset", offset)
        if (sharedHelper.loggedIn) {
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).PRODUCTBYSUBCATEGORY + "customer/productbysub"
            )
            return repository.productsBySubCategory(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).PRODUCTBYSUBCATEGORY + "customer_productbysubcat"
            )
            return repository.productsBySubCategory(apiInput)
        }
    }

    /**
     * The page argument is sent under the offset key as given, and is not multiplied by LIMIT
     * here. A 0 for cid or scId means no filter.
     */
    fun searchProducts(
        context: Context,
        key: String,
        cid: Int,
        scId: Int,
        page: Int
    ): LiveData<ProductlistResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("search", key)
        jsonObject.put("limit", Constants.Common.LIMIT)
        jsonObject.put("offset", page)
        // The subcategory is only considered when a category is set. cid 3 with scId 7 sends both
        // ids, cid 3 with scId 0 sends only the category, and cid 0 with scId 7 sends neither, so
        // the search covers the whole shop.
        if (cid != 0) {
            jsonObject.put("category_id", cid)
            if (scId != 0) jsonObject.put("sub_category_id", scId)
        }
        if (sharedHelper.loggedIn) {
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).SEARCHPRODUCTS + "customer/productSearch"
            )
            return repository.searchProducts(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).SEARCHPRODUCTS + "customer_productSearch"
            )
            return repository.searchProducts(apiInput)
        }
    }

    /**
     * A single endpoint is used whatever the login state, and the result goes through
     * repository.searchProducts just like the general search, so both feed the same
     * ProductlistResponse handling.
     */
    fun searchProductsByBrand(
        context: Context,
        key: String,
        bid: Int,
        page: Int
    ): LiveData<ProductlistResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("brand_id", bid)
        jsonObject.put("search", key)
        jsonObject.put("limit", Constants.Common.LIMIT)
        jsonObject.put("offset", page)
        val apiInput = getApiParams(
            context,
            jsonObject,
            UrlHelper(context).SEARCHPRODUCTSBYBRAND
        )
        return repository.searchProducts(apiInput)
    }

    /**
     * The product id is appended to GETPRODUCT with no shop id and no body.
     */
    fun getProduct(context: Context, pid: Int?): LiveData<ProductlistResponse> {
        val apiInput =
            getApiParams(context, null, UrlHelper(context).GETPRODUCT + pid)
        return repository.getProduct(apiInput)
    }

    /**
     * Requests the shop's full product list, with the shop id sent in a body rather than in the
     * path.
     */
    fun getAllProducts(context: Context): LiveData<ProductlistResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        val apiInput =
            getApiParams(context, jsonObject, UrlHelper(context).GETALLPRODUCT)
        return repository.getAllProducts(apiInput)
    }

    /**
     * The shop id is appended to the home product list base; no paging values are sent.
     */
    fun getHomeProductList(context: Context): LiveData<ProductlistResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETPRODUCTLIST + sharedHelper.shopId
        )
        return repository.getHomeProductList(apiInput)
    }

    /**
     * The count segment comes from the cached shop web data when BaseUtils.nullCheckerInt gives a
     * nonzero value, and falls back to LIMIT otherwise. For example, shopId 12 with
     * newarrival_count 8 ends the path in 12/8, while a zero count ends it in 12/ followed by
     * LIMIT.
     */
    fun getNewArrivalsProducts(context: Context): LiveData<ProductlistResponse> {
        return if (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.newarrival_count) != 0) {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMENEWARRIVEL + sharedHelper.shopId + "/" + sharedHelper.shopWebData.newarrival_count
            )
            repository.getNewArrivalsProducts(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMENEWARRIVEL + sharedHelper.shopId + "/" + Constants.Common.LIMIT
            )
            repository.getNewArrivalsProducts(apiInput)
        }
    }

    /**
     * Uses the same count fallback as getNewArrivalsProducts, with the page as a third segment.
     * shopId 12, bestselling_count 6 and page 2 give a path ending in 12/6/2; a zero count puts
     * LIMIT in the middle instead.
     */
    fun getBestSellerProducts(context: Context, page: Int): LiveData<ProductlistResponse> {
        return if (BaseUtils.nullCheckerInt(sharedHelper.shopWebData.bestselling_count) != 0) {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMEBESTSELLING + sharedHelper.shopId + "/" + sharedHelper.shopWebData.bestselling_count + "/" + page
            )
            repository.getBestSellerProducts(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETHOMEBESTSELLING + sharedHelper.shopId + "/" + Constants.Common.LIMIT + "/" + page
            )
            repository.getBestSellerProducts(apiInput)
        }
    }

    /**
     * When isBranch is true, the details are fetched for UrlHelper's MASTERID instead of the
     * current shop id, so they do not depend on which shop is stored in sharedHelper.
     */
    fun getShopWebDetails(context: Context, isBranch: Boolean): LiveData<ShopWebDetailsResponse> {
        if (isBranch) {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).SHOPWEBDETAILS + UrlHelper(context).MASTERID
            )
            return repository.getShopWebDetails(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).SHOPWEBDETAILS + sharedHelper.shopId
            )
            return repository.getShopWebDetails(apiInput)
        }
    }

    /**
     * Login state chooses between the path segments is_open/ and is_open_wol/, and the shop id
     * always follows.
     */
    fun isShopOpen(context: Context): LiveData<CommonResponse> {
        if (sharedHelper.loggedIn) {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).ISSHOPOPEN + "is_open/" + sharedHelper.shopId
            )
            return repository.isShopOpen(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).ISSHOPOPEN + "is_open_wol/" + sharedHelper.shopId
            )
            return repository.isShopOpen(apiInput)
        }
    }

    /**
     * Without a search, the plain GETBRANCHLIST base is requested and svalue is ignored. With a
     * search, the value is URI-encoded and placed after a type segment.
     */
    fun getBranchList(
        context: Context,
        issearch: Boolean,
        svalue: String
    ): LiveData<BranchlistResponse> {
        if (issearch) {
            // Search type: 1 for text, 2 for digits only
            if (Pattern.matches("[a-zA-Z]+", svalue)) {
                val apiInput = getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETBRANCHLIST + "/1/" + Uri.encode(svalue)
                )
                return repository.getBranchList(apiInput)
            } else if (Pattern.matches("[0-9 ]+", svalue)) {
                val apiInput = getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETBRANCHLIST + "/2/" + Uri.encode(svalue)
                )
                return repository.getBranchList(apiInput)
            } else {
                val apiInput = getApiParams(
                    context,
                    null,
                    UrlHelper(context).GETBRANCHLIST + "/1/" + Uri.encode(svalue)
                )
                return repository.getBranchList(apiInput)
            }
        } else {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETBRANCHLIST
            )
            return repository.getBranchList(apiInput)
        }
    }

    /**
     * Password login sends the shop id with the credentials; the bearer header is only added if a
     * token from a previous login is still stored.
     */
    fun login(context: Context, mobile: String, password: String): LiveData<LoginResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("mobile", mobile)
        jsonObject.put("password", password)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).LOGIN)
        return repository.login(apiInput)
    }

    /**
     * Only the mobile number is sent, with no shop id. The reply is parsed through
     * repository.login as a LoginResponse, the same as password login.
     */
    fun loginViaOTP(context: Context, mobile: String): LiveData<LoginResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).LOGINVIAOTP)
        return repository.login(apiInput)
    }

    /**
     * user_type and country_code are fixed literal strings. cpassword is forwarded as
     * password_confirmation without being compared to password here.
     */
    fun register(
        context: Context,
        name: String,
        mail: String,
        mobile: String,
        password: String,
        cpassword: String,
        location: String,
        rcode: String
    ): LiveData<RegisterResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("name", name)
        jsonObject.put("email", mail)
        jsonObject.put("mobile", mobile)
        jsonObject.put("password", password)
        jsonObject.put("password_confirmation", cpassword)
        jsonObject.put("user_type", "2")
        jsonObject.put("location", location)
        jsonObject.put("country_code", "91")
        jsonObject.put("referral_code", rcode)
        jsonObject.put("shopper_id", sharedHelper.shopId)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).REGISTER)
        return repository.register(apiInput)
    }

    /**
     * Sends only the mobile number; the returned CommonResponse is what callers check before
     * moving on to OTP verification.
     */
    fun forgetPassword(context: Context, mobile: String): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).FORGETPASSWORD)
        return repository.forgetPassword(apiInput)
    }

    /**
     * Only the exact string "forget" selects the forget-password verification. Any other value,
     * including a misspelling or a different case, goes to the registration endpoint.
     */
    fun verifyOTP(context: Context, page: String, mobile: String, otp: String): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        jsonObject.put("otp", otp)
        return if (page == "forget") {
            val apiInput = getApiParams(context, jsonObject, UrlHelper(context).VERIFYOTPFORGET)
            repository.verifyOTP(apiInput)
        } else {
            val apiInput = getApiParams(context, jsonObject, UrlHelper(context).VERIFYOTPREGISTER)
            repository.verifyOTP(apiInput)
        }
    }

    /**
     * Resends using only the mobile number, and is the same whichever flow started the OTP.
     */
    fun resendOTP(context: Context, mobile: String): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).RESENDOTP)
        return repository.resendOTP(apiInput)
    }

    /**
     * The new password and its confirmation are both forwarded unchecked; any mismatch is left for
     * the server to report.
     */
    fun resetPassword(context: Context, mobile: String, pass: String, cpass: String): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("mobile", mobile)
        jsonObject.put("new_password", pass)
        jsonObject.put("confirm_password", cpass)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).RESETPASSWORD)
        return repository.resetPassword(apiInput)
    }

    // Sends the whole cart with the given item updated; an empty result clears the cart instead
    fun addToCart(
        context: Context,
        qty: Int?,
        qtyid: Int?,
        productid: Int?
    ): LiveData<AddCartResponse> {
        // Both branches build the same array of cart lines. The guest branch adds cart_id from
        // cartIdTemp to every line and uses the guest add and delete endpoints.
        if (sharedHelper.loggedIn) {
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            var isNewProduct = true
            // The full cart is rebuilt from the cached sharedHelper.cartList, so that cache must
            // match the server cart before this call. Lines for other products are copied with
            // their stored quantity.
            if (sharedHelper.cartList.size != 0) {
                for (orderIns in sharedHelper.cartList) {
                    // A line is replaced only when both product_id and quantity_id match. The same
                    // product with another quantity_id is a separate variant and is copied
                    // unchanged, and isNewProduct stays true, so the requested variant is appended
                    // after the loop.
                    if (orderIns.product_id == productid) {
                        if (orderIns.quantity_id == qtyid) {
                            isNewProduct = false
                            // A qty of 0 drops the line; null or any other value keeps it with the
                            // new qty. For example, cart [(p1,q1,2),(p2,q3,1)] with qty 0 for
                            // p1/q1 sends only [(p2,q3,1)]. Every cached line matching both ids is
                            // rewritten this way.
                            if (qty == null || qty != 0) {
                                val orderObject = JSONObject()
                                orderObject.put("shopper_id", sharedHelper.shopId)
                                orderObject.put("product_id", productid)
                                orderObject.put("quantity", qty)
                                orderObject.put("quantity_id", qtyid)
                                jsonArray.put(orderObject)
                            }
                        } else {
                            val orderObject = JSONObject()
                            orderObject.put("shopper_id", sharedHelper.shopId)
                            orderObject.put("product_id", orderIns.product_id)
                            orderObject.put("quantity", orderIns.quantity)
                            orderObject.put("quantity_id", orderIns.quantity_id)
                            jsonArray.put(orderObject)
                        }
                    } else {
                        val orderObject = JSONObject()
                        orderObject.put("shopper_id", sharedHelper.shopId)
                        orderObject.put("product_id", orderIns.product_id)
                        orderObject.put("quantity", orderIns.quantity)
                        orderObject.put("quantity_id", orderIns.quantity_id)
                        jsonArray.put(orderObject)
                    }
                }
                // A line is added only when nothing matched and qty is not 0. A qty of 0 for an
                // item that is not in the cart leaves the array as the existing cart.
                if (isNewProduct) {
                    if (qty == null || qty != 0) {
                        val orderObject = JSONObject()
                        orderObject.put("shopper_id", sharedHelper.shopId)
                        orderObject.put("product_id", productid)
                        orderObject.put("quantity", qty)
                        orderObject.put("quantity_id", qtyid)
                        jsonArray.put(orderObject)
                    }
                }
            } else {
                // With an empty cache, the array holds the one requested line, or nothing when qty
                // is 0, which leads to the delete branch below.
                if (qty == null || qty != 0) {
                    val orderObject = JSONObject()
                    orderObject.put("shopper_id", sharedHelper.shopId)
                    orderObject.put("product_id", productid)
                    orderObject.put("quantity", qty)
                    orderObject.put("quantity_id", qtyid)
                    jsonArray.put(orderObject)
                }
            }
            jsonObject.put("data", jsonArray)
            // An empty array means the cart should end up empty, so a clear-all delete is sent
            // instead of an empty data list. For example, cart [(p1,q1,2)] with qty 0 ends here.
            // The reply still arrives as AddCartResponse through repository.deleteCart.
            if (jsonArray.length() == 0) {
                // This new body shadows the one holding data, so the delete request carries only
                // the clear flags.
                val jsonObject = JSONObject()
                jsonObject.put("is_empty", 1)
                jsonObject.put("id", "")
                val apiInput =
                    getApiParams(context, jsonObject, UrlHelper(context).DELETECART + "delete")
                return repository.deleteCart(apiInput)
            } else {
                val apiInput = getApiParams(context, jsonObject, UrlHelper(context).ADDTOCART + "cart")
                return repository.addToCart(apiInput)
            }
        } else {
            // Guest mirror of the branch above: the matching and dropping rules are the same, but
            // every line also carries cart_id so the server can find the guest's cart without a
            // token.
            val jsonObject = JSONObject()
            val jsonArray = JSONArray()
            var isNewProduct = true
            if (sharedHelper.cartList.size != 0) {
                for (orderIns in sharedHelper.cartList) {
                    if (orderIns.product_id == productid) {
                        if (orderIns.quantity_id == qtyid) {
                            isNewProduct = false
                            if (qty == null || qty != 0) {
                                val orderObject = JSONObject()
                                orderObject.put("shopper_id", sharedHelper.shopId)
                                orderObject.put("product_id", productid)
                                orderObject.put("quantity", qty)
                                orderObject.put("quantity_id", qtyid)
                                orderObject.put("cart_id", sharedHelper.cartIdTemp)
                                jsonArray.put(orderObject)
                            }
                        } else {
                            val orderObject = JSONObject()
                            orderObject.put("shopper_id", sharedHelper.shopId)
                            orderObject.put("product_id", orderIns.product_id)
                            orderObject.put("quantity", orderIns.quantity)
                            orderObject.put("quantity_id", orderIns.quantity_id)
                            orderObject.put("cart_id", sharedHelper.cartIdTemp)
                            jsonArray.put(orderObject)
                        }
                    } else {
                        val orderObject = JSONObject()
                        orderObject.put("shopper_id", sharedHelper.shopId)
                        orderObject.put("product_id", orderIns.product_id)
                        orderObject.put("quantity", orderIns.quantity)
                        orderObject.put("quantity_id", orderIns.quantity_id)
                        orderObject.put("cart_id", sharedHelper.cartIdTemp)
                        jsonArray.put(orderObject)
                    }
                }
                if (isNewProduct) {
                    if (qty == null || qty != 0) {
                        val orderObject = JSONObject()
                        orderObject.put("shopper_id", sharedHelper.shopId)
                        orderObject.put("product_id", productid)
                        orderObject.put("quantity", qty)
                        orderObject.put("quantity_id", qtyid)
                        orderObject.put("cart_id", sharedHelper.cartIdTemp)
                        jsonArray.put(orderObject)
                    }
                }
            } else {
                if (qty == null || qty != 0) {
                    val orderObject = JSONObject()
                    orderObject.put("shopper_id", sharedHelper.shopId)
                    orderObject.put("product_id", productid)
                    orderObject.put("quantity", qty)
                    orderObject.put("quantity_id", qtyid)
                    orderObject.put("cart_id", sharedHelper.cartIdTemp)
                    jsonArray.put(orderObject)
                }
            }
            jsonObject.put("data", jsonArray)
            if (jsonArray.length() == 0) {
                val jsonObject = JSONObject()
                jsonObject.put("is_empty", 1)
                jsonObject.put("id", "")
                // A guest clear names the cart through cartid, because no bearer header identifies
                // the customer.
                jsonObject.put("cartid", sharedHelper.cartIdTemp)
                val apiInput =
                        getApiParams(context, jsonObject, UrlHelper(context).DELETECART + "customer_delete_woc")
                return repository.deleteCart(apiInput)
            } else {
                val apiInput = getApiParams(context, jsonObject, UrlHelper(context).ADDTOCART + "customer_cartAdd")
                return repository.addToCart(apiInput)
            }
        }
    }

    /**
     * A logged-in cart is found by shop id plus the bearer token. A guest cart needs cartIdTemp as
     * an extra path segment, for example 12/ followed by the temporary cart id.
     */
    fun getCart(context: Context): LiveData<GetCartResponse> {
        if (sharedHelper.loggedIn) {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETCART + sharedHelper.shopId
            )
            return repository.getCart(apiInput)
        } else {
            val apiInput = getApiParams(
                context,
                null,
                UrlHelper(context).GETCART + sharedHelper.shopId + "/" + sharedHelper.cartIdTemp
            )
            return repository.getCart(apiInput)
        }
    }

    /**
     * A cid of -1 means clear the whole cart, sent as is_empty 1 with an empty id. Any other
     * value, including null, deletes one entry: cid 42 sends is_empty 0 and id 42.
     */
    fun deleteCart(context: Context, cid: Int?): LiveData<AddCartResponse> {
        if (sharedHelper.loggedIn) {
            val jsonObject = JSONObject()
            if (cid == null || cid != -1) {
                jsonObject.put("is_empty", 0)
                jsonObject.put("id", cid)
            } else {
                jsonObject.put("is_empty", 1)
                jsonObject.put("id", "")
            }
            val apiInput =
                getApiParams(context, jsonObject, UrlHelper(context).DELETECART + "delete")
            return repository.deleteCart(apiInput)
        } else {
            val jsonObject = JSONObject()
            if (cid == null || cid != -1) {
                jsonObject.put("is_empty", 0)
                jsonObject.put("id", cid)
            } else {
                jsonObject.put("is_empty", 1)
                jsonObject.put("id", "")
            }
            // The guest branch adds cartid after choosing the same single-or-all flags, and posts
            // to customer_delete_woc.
            jsonObject.put("cartid", sharedHelper.cartIdTemp)
            val apiInput = getApiParams(
                context,
                jsonObject,
                UrlHelper(context).DELETECART + "customer_delete_woc"
            )
            return repository.deleteCart(apiInput)
        }
    }

    /**
     * The shop id is appended to the path, and the reply lists the pin codes the shop serves.
     */
    fun getAvailablePinCode(context: Context): LiveData<AvailablePincodeResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).AVAILABLEPINCODE + sharedHelper.shopId
        )
        return repository.getAvailablePinCode(apiInput)
    }

    /**
     * Delivery time slots are fetched for the current shop only, with no body.
     */
    fun getTimeSlot(context: Context): LiveData<TimeslotResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETTIMESLOT + sharedHelper.shopId
        )
        return repository.getTimeSlot(apiInput)
    }

    /**
     * Checks one pin code against the current shop; the pin is sent as the string given, without
     * trimming.
     */
    fun isPinCode(context: Context, pin: String): LiveData<IspincodeResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("pincode", pin)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).ISPINCODE)
        return repository.isPinCode(apiInput)
    }

    /**
     * An empty pin is sent as the number 0 rather than an empty string, and any other pin is sent
     * as typed, so the coupon can be checked before an address is chosen.
     */
    fun checkCoupon(context: Context, coupon: String, pin: String): LiveData<CheckCouponResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        if (pin.isEmpty()) {
            jsonObject.put("pincode", 0)
        } else {
            jsonObject.put("pincode", pin)
        }
        jsonObject.put("coupon", coupon)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).CHECKCOUPON)
        return repository.checkCoupon(apiInput)
    }

    /**
     * No shop id or body is sent, so the list depends on the bearer header from getApiParams being
     * present.
     */
    fun getAddressList(context: Context): LiveData<GetLocationResponse> {
        val apiInput = getApiParams(context, null, UrlHelper(context).GETADDRESS)
        return repository.getAddressList(apiInput)
    }

    /**
     * The coordinates and pin are sent as the strings the caller supplies, with no parsing or
     * range check here.
     */
    fun addAddress(
        context: Context,
        name: String,
        address: String,
        landmark: String,
        lat: String,
        lng: String,
        pin: String
    ): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("location_name", name)
        jsonObject.put("address", address)
        jsonObject.put("landmark", landmark)
        jsonObject.put("location_lat", lat)
        jsonObject.put("location_long", lng)
        jsonObject.put("pincode", pin)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).ADDADDRESS)
        return repository.addAddress(apiInput)
    }

    /**
     * Here cid is a customer id, unlike in deleteCart. It is sent together with the guest
     * cartIdTemp and shop id, so the guest cart id must still be stored when this is called.
     */
    fun updateCart(context: Context, cid: Int): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("cartid", sharedHelper.cartIdTemp)
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("customer_id", cid)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).UPDATECART)
        return repository.updateCart(apiInput)
    }

    fun getProfile(context: Context): LiveData<GetProfileResponse> {
        val apiInput = getApiParams(context, null, UrlHelper(context).GETPROFILE)
        return repository.getProfile(apiInput)
    }

    /**
     * Referrals, rewards and wallet below are all shop-scoped lookups that append the shop id and
     * rely on the bearer header.
     */
    fun getMyReferrals(context: Context): LiveData<GetReferralResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETMYREFFERRALS + sharedHelper.shopId
        )
        return repository.getMyReferrals(apiInput)
    }

    fun getReward(context: Context): LiveData<GetRewardResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETREWARD + sharedHelper.shopId
        )
        return repository.getReward(apiInput)
    }

    fun getWallet(context: Context): LiveData<GetWalletResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETWALLET + sharedHelper.shopId
        )
        return repository.getWallet(apiInput)
    }

    /**
     * The amount and payment id go as strings exactly as given; this call only reports the credit
     * to the server.
     */
    fun addWallet(context: Context, amount: String, pid: String): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("credit_amount", amount)
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("paymentid", pid)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).ADDWALLET)
        return repository.addWallet(apiInput)
    }

    /**
     * The path is shopId/LIMIT/offset; shopId 12 and offset 20 give 12/ followed by LIMIT and /20.
     */
    fun getOrders(context: Context, offset: Int): LiveData<GetOrdersResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETORDERS + sharedHelper.shopId + "/" + Constants.Common.LIMIT + "/" + offset
        )
        return repository.getOrders(apiInput)
    }

    /**
     * The search text is URI-encoded into the path after the shop id, and the reply goes through
     * repository.getOrders, so it has the same shape as the order list.
     */
    fun searchOrder(context: Context, value: String): LiveData<GetOrdersResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).SEARCHORDERS + sharedHelper.shopId + "/" + Uri.encode(value)
        )
        return repository.getOrders(apiInput)
    }

    /**
     * A single order is requested with the PLACEORDER base plus a slash and the order id, and the
     * reply is parsed through getOrders as a GetOrdersResponse.
     */
    fun getOrder(context: Context, oid: Int): LiveData<GetOrdersResponse> {
        val apiInput =
            getApiParams(context, null, UrlHelper(context).PLACEORDER + "/" + oid)
        return repository.getOrders(apiInput)
    }

    fun getCouponList(context: Context): LiveData<GetCouponListResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETCOUPONLIST + sharedHelper.shopId
        )
        return repository.getCouponList(apiInput)
    }

    /**
     * Unlike most lookups here, no shop id is sent; the path is just LIMIT/offset after the base.
     */
    fun getNotifications(context: Context, offset: Int): LiveData<GetNotificationResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETNOTIFICATION + Constants.Common.LIMIT + "/" + offset
        )
        return repository.getNotifications(apiInput)
    }

    fun getPushNotifications(context: Context): LiveData<GetPushNotificationResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETPUSHNOTIFICATION + sharedHelper.shopId
        )
        return repository.getPushNotifications(apiInput)
    }

    /**
     * An id of 0 means delete all, sent as type 1 with an empty id. Any other id deletes that one
     * notification: id 15 sends {"id":15,"type":0}.
     */
    fun deleteNotifications(context: Context, id: Int): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        if (id == 0) {
            jsonObject.put("id", "")
            jsonObject.put("type", 1)
        } else {
            jsonObject.put("id", id)
            jsonObject.put("type", 0)
        }
        val apiInput =
            getApiParams(context, jsonObject, UrlHelper(context).DELETENOTIFICATION)
        return repository.deleteNotifications(apiInput)
    }

    /**
     * Marks one notification as read; there is no all-notifications case like the one in
     * deleteNotifications.
     */
    fun readNotifications(context: Context, id: Int): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        val apiInput =
            getApiParams(context, jsonObject, UrlHelper(context).READNOTIFICATION)
        return repository.readNotifications(apiInput)
    }

    /**
     * The order id is appended directly to the REORDER base, with no body.
     */
    fun reOrder(context: Context, id: Int): LiveData<CommonResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).REORDER + id
        )
        return repository.reOrder(apiInput)
    }

    /**
     * Both branches post the FCM token as device_id with the device set to "Android". customer_id
     * is added only when logged in, so a guest token is tied to the shop alone.
     */
    fun updateToken(context: Context): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        if (sharedHelper.loggedIn) {
            jsonObject.put("device", "Android")
            jsonObject.put("device_id", sharedHelper.fcmToken)
            jsonObject.put("shopper_id", sharedHelper.shopId)
            jsonObject.put("customer_id", sharedHelper.id)
            val apiInput =
                getApiParams(context, jsonObject, UrlHelper(context).UPDATEDEVICETOKEN)
            return repository.updateToken(apiInput)
        } else {
            jsonObject.put("device", "Android")
            jsonObject.put("device_id", sharedHelper.fcmToken)
            jsonObject.put("shopper_id", sharedHelper.shopId)
            val apiInput =
                getApiParams(context, jsonObject, UrlHelper(context).UPDATEDEVICETOKEN)
            return repository.updateToken(apiInput)
        }
    }

    /**
     * The name and mobile number come from the stored profile in sharedHelper, not from
     * parameters, so they must be set before sending.
     */
    fun feedback(context: Context, feedback: String): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shopper_id", sharedHelper.shopId)
        jsonObject.put("name", sharedHelper.name)
        jsonObject.put("mobile", sharedHelper.mobileNumber)
        jsonObject.put("feedback", feedback)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).FEEDBACK)
        return repository.feedback(apiInput)
    }

    fun getWishList(context: Context): LiveData<WishlistResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETWISHLIST + sharedHelper.shopId
        )
        return repository.getWishList(apiInput)
    }

    /**
     * Removes a wishlist entry by its id alone, with no shop or product id.
     */
    fun deleteWishList(context: Context, id: Int): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).DELETEWISHLIST)
        return repository.deleteWishList(apiInput)
    }

    /**
     * The shop id is sent under the key shop_id, not shopper_id as in most other bodies here.
     */
    fun addWishList(context: Context, pid: Int, uid: Int): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        jsonObject.put("shop_id", sharedHelper.shopId)
        jsonObject.put("product_id", pid)
        jsonObject.put("unit_id", uid)
        val apiInput = getApiParams(context, jsonObject, UrlHelper(context).ADDWISHLIST)
        return repository.addWishList(apiInput)
    }

    /**
     * A logged-in enquiry sends only shop, product and description, and ignores the name, email
     * and mobile arguments. A guest enquiry sends all six fields to the enquiry_wol suffix.
     */
    fun addEnquiry(
        context: Context,
        pid: Int,
        desc: String,
        name: String,
        email: String,
        mobile: String
    ): LiveData<CommonResponse> {
        val jsonObject = JSONObject()
        if (sharedHelper.loggedIn) {
            jsonObject.put("shopper_id", sharedHelper.shopId)
            jsonObject.put("product_id", pid)
            jsonObject.put("description", desc)
            val apiInput =
                getApiParams(context, jsonObject, UrlHelper(context).ENQUIRY + "enquiry")
            return repository.addEnquiry(apiInput)
        } else {
            jsonObject.put("shopper_id", sharedHelper.shopId)
            jsonObject.put("product_id", pid)
            jsonObject.put("description", desc)
            jsonObject.put("name", name)
            jsonObject.put("email", email)
            jsonObject.put("mobile", mobile)
            val apiInput =
                getApiParams(context, jsonObject, UrlHelper(context).ENQUIRY + "enquiry_wol")
            return repository.addEnquiry(apiInput)
        }
    }

    /**
     * The order id is appended to the invoice base; no shop id is sent.
     */
    fun getInvoice(context: Context, id: Int): LiveData<InvoiceResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).GETINVOICE + id
        )
        return repository.getInvoice(apiInput)
    }

    /**
     * The path is product id, then a slash, then shop id: pid 9 with shopId 12 gives 9/12 after
     * the base.
     */
    fun getProductAddOn(context: Context, pid: Int): LiveData<ProductAddonResponse> {
        val apiInput = getApiParams(
            context,
            null,
            UrlHelper(context).PRODUCTADDDON + pid + "/" + sharedHelper.shopId
        )
        return repository.getProductAddOn(apiInput)
    }

    /**
     * Builds its ApiInput by hand because a multipart order carries paramsData and paramsImg
     * instead of a JSON body, so jsonObject is set to null.
     */
    fun placeOrder(
        context: Context,
        bodyParams: Map<String, String>,
        imgParams: Map<String, VolleyMultipartRequest.DataPart>
    ): LiveData<PlaceOrderResponse> {
        // The Authorization rule is repeated from getApiParams, so any change to how the header is
        // built must be made in both places.
        val headers = HashMap<String, String>()
        if (sharedHelper.loggedIn) {
            if (sharedHelper.token.isNotEmpty()) headers["Authorization"] =
                "Bearer ${sharedHelper.token}"
        }

        val apiInput = ApiInput()
        apiInput.context = context
        apiInput.jsonObject = null
        apiInput.headers = headers
        apiInput.url = UrlHelper(context).PLACEORDER
        apiInput.paramsData = bodyParams
        apiInput.paramsImg = imgParams
        return repository.placeOrder(apiInput)
    }
}
