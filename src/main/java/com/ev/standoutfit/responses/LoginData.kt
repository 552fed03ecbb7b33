package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user object of the login reply ("data"); country_code may come as the text "null".
 */
class LoginData : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    /**
     * Check for the text "null" as well as for null before showing or sending it.
     */
    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("email")
    var email: String? = null
}
