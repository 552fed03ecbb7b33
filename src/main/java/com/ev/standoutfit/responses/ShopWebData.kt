/*
 * Holds the shop-wide settings that Gson fills from the "data" object of ShopWebDetailsResponse:
 * nested Shopper and Profile records, text strings, links, colours, headings and numeric settings.
 * Each property takes its JSON key from @SerializedName, so the Kotlin name can be renamed freely
 * but the annotation string must match the payload. Scalar fields stay null when their key is
 * absent. The class is Serializable, so every nested object type must be Serializable too, or
 * serializing a ShopWebData fails.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShopWebData : Serializable {
    /**
     * Starts as an empty Shopper, so a missing "shopper" key leaves an object with all-null fields
     * rather than null; an explicit JSON null is still written in through Gson's reflection.
     */
    @SerializedName("shopper")
    var shopper : Shopper = Shopper()

    /**
     * The same empty-default rule as shopper applies to Profile.
     */
    @SerializedName("profile")
    var profile : Profile = Profile()

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("user_id")
    var user_id: Int? = null

    /**
     * The property name differs from its key: code reads applogo, while the payload sends "logo".
     */
    @SerializedName("logo")
    var applogo: String? = null

    @SerializedName("call_us")
    var call_us: String? = null

    @SerializedName("whatsapp_code")
    var whatsapp_code: String? = null

    @SerializedName("privacy_policy")
    var privacy_policy: String? = null

    @SerializedName("terms_condition")
    var terms_condition: String? = null

    @SerializedName("about_content")
    var about_content: String? = null

    @SerializedName("shipping_policy")
    var shipping_policy: String? = null

    @SerializedName("refund_policy")
    var refund_policy: String? = null

    @SerializedName("contact_content")
    var contact_content: String? = null

    @SerializedName("share_content")
    var share_content: String? = null

    @SerializedName("loader_cart")
    var loader_cart: String? = null

    @SerializedName("loader_common")
    var loader_common: String? = null

    @SerializedName("help")
    var help: String? = null


    @SerializedName("instagram")
    var instagram: String? = null

    @SerializedName("twitter")
    var twitter: String? = null

    @SerializedName("facebook")
    var facebook: String? = null

    @SerializedName("youtube")
    var youtube: String? = null

    @SerializedName("playstore_url")
    var playstore_url: String? = null


    /**
     * Numeric settings such as this stay null when the key is missing, so callers must choose
     * their own default before comparing values.
     */
    @SerializedName("is_brand")
    var is_brand: Int? = null

    @SerializedName("bestseller")
    var bestseller: Int? = null

    @SerializedName("category_view")
    var category_view: Int? = null

    @SerializedName("newarrival")
    var newarrival: Int? = null

    @SerializedName("is_product")
    var is_product: Int? = null

    @SerializedName("is_offer_left")
    var is_offer_left: Int? = null

    @SerializedName("is_offer_middle")
    var is_offer_middle: Int? = null

    @SerializedName("is_offer_right")
    var is_offer_right: Int? = null

    @SerializedName("offer_left")
    var offer_left: String? = null

    @SerializedName("offer_middle")
    var offer_middle: String? = null

    @SerializedName("offer_right")
    var offer_right: String? = null

    @SerializedName("banner")
    var banner: String? = null

    @SerializedName("show_branch")
    var show_branch: Int? = null

    @SerializedName("category")
    var category: Int? = null

    @SerializedName("color_primary")
    var color_primary: String? = null

    @SerializedName("color_secondary")
    var color_secondary: String? = null

    @SerializedName("bestseller_heading")
    var bestseller_heading: String? = null

    @SerializedName("newarrival_heading")
    var newarrival_heading: String? = null

    @SerializedName("category_heading")
    var category_heading: String? = null

    /**
     * Typed as text rather than a number; Gson also accepts a JSON number here and keeps its
     * digits as a string.
     */
    @SerializedName("minimumorderleft")
    var minimumorderleft: String? = null

    @SerializedName("afteraddcart")
    var afteraddcart: String? = null

    @SerializedName("ordersuccess")
    var ordersuccess: String? = null

    @SerializedName("min_order_message")
    var min_order_message: String? = null

    @SerializedName("pincode_error_message")
    var pincode_error_message: String? = null

    @SerializedName("preferred_delivery_message")
    var preferred_delivery_message: String? = null

    @SerializedName("brand_heading")
    var brand_heading: String? = null

    /**
     * Counts are Int?, so a non-integer JSON value here, such as 2.5 or "abc", makes Gson fail the
     * whole parse.
     */
    @SerializedName("bestselling_count")
    var bestselling_count: Int? = null

    @SerializedName("newarrival_count")
    var newarrival_count: Int? = null


    @SerializedName("store_information")
    var store_information: String? = null


    @SerializedName("shop_close_message")
    var shop_close_message: String? = null


    @SerializedName("product_heading")
    var product_heading: String? = null


    @SerializedName("hotdeal_heading")
    var hotdeal_heading: String? = null

    @SerializedName("payment_added_message")
    var payment_added_message: String? = null


    @SerializedName("nonlisted_text")
    var nonlisted_text: String? = null


    @SerializedName("outofstock_message")
    var outofstock_message: String? = null


    /**
     * Like the other message fields, null unless the server sends it.
     */
    @SerializedName("no_productfound_message")
    var no_productfound_message: String? = null

}
