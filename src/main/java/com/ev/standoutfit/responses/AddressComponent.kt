/*
 * Gson model for one address part, with long and short names and type tags; @Expose matters only
 * when Gson excludes fields without it.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddressComponent : Serializable {

    @SerializedName("long_name")
    @Expose
    var long_name: String? = null

    @SerializedName("short_name")
    @Expose
    var short_name: String? = null
    @SerializedName("types")
    @Expose
    var types: ArrayList<String>? = null

}
