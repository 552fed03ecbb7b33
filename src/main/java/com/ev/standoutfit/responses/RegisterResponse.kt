/*
 * Reads a registration reply: an error flag, a status text and a country code.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RegisterResponse : Serializable{
    @SerializedName("error")
    var error: Boolean? = null

    /**
     * The property is named message but binds to the JSON key "status".
     */
    @SerializedName("status")
    var message: String? = null
    @SerializedName("countrycode")
    var countrycode: String? = null
}
