/*
 * Holds a reply whose "data" is one Ispindata object of order figures.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IspincodeResponse : Serializable{
    @SerializedName("status")
    var message : String? = ""
    @SerializedName("error")
    var error: Boolean? = false
    @SerializedName("data")
    var data: Ispindata? = null
}
