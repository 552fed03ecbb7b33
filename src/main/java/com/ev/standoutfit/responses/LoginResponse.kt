/*
 * Holds a login reply: status text, a token, an error flag, nested referral arrays and the user's
 * data.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    @SerializedName("token")
    var token : String? = null

    @SerializedName("error")
    var error: Boolean? = null

    /**
     * An array of arrays, matching nested arrays in the JSON.
     */
    @SerializedName("referral")
    var referral: Array<Array< Referrals>>? = null

    @SerializedName("data")
    var login_data: LoginData? = null
}
