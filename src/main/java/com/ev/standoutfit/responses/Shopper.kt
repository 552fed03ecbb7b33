/*
 * Account record that Gson reads from the "shopper" object inside ShopWebData. Only id is numeric;
 * every other field is String?, so JSON numbers or booleans sent for keys such as role_id or
 * is_verified arrive as their text form. Every field is null when its key is absent, and the class
 * is Serializable so it travels with ShopWebData.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Shopper : Serializable {
    /**
     * A JSON string here parses only if it holds an integer; otherwise Gson throws and the whole
     * response fails.
     */
    @SerializedName("id")
    var id : Int? = null

    @SerializedName("shopper_id")
    var shopper_id : String? = null

    @SerializedName("parent_id")
    var parent_id : String? = null

    @SerializedName("name")
    var name : String? = null

    @SerializedName("username")
    var username : String? = null

    @SerializedName("mobile")
    var mobile : String? = null

    @SerializedName("role_id")
    var role_id : String? = null

    @SerializedName("customer_type")
    var customer_type : String? = null

    @SerializedName("qr_code")
    var qr_code : String? = null

    @SerializedName("email")
    var email : String? = null

    @SerializedName("email_verified_at")
    var email_verified_at : String? = null

    @SerializedName("location")
    var location : String? = null

    @SerializedName("domain")
    var domain : String? = null

    @SerializedName("user_type")
    var user_type : String? = null

    @SerializedName("channel_partner_id")
    var channel_partner_id : String? = null

    @SerializedName("channel_partner_lead_id")
    var channel_partner_lead_id : String? = null

    /**
     * Flag-like values such as this are strings, so callers compare their text rather than
     * treating them as booleans.
     */
    @SerializedName("is_first")
    var is_first : String? = null

    @SerializedName("login_otp")
    var login_otp : String? = null

    @SerializedName("otp")
    var otp : String? = null

    @SerializedName("otp_valid")
    var otp_valid : String? = null

    @SerializedName("is_verified")
    var is_verified : String? = null

    @SerializedName("language")
    var language : String? = null

    @SerializedName("country_code")
    var country_code : String? = null

}
