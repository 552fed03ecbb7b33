/*
 * Holds a reply that carries a list of addresses, as Gson reads it from JSON.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetLocationResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    @SerializedName("error")
    var error: Boolean? = true

    /**
     * Filled from the JSON key "data", not "addressdata".
     */
    @SerializedName("data")
    var addressdata: ArrayList<AddressData>? = null
}
