package com.ev.standoutfit.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One geocoding result; only its address components are read.
 */
class Prediction : Serializable {

    /**
     * Null, not an empty list, when the result has no address components.
     */
    @SerializedName("address_components")
    @Expose
    var addressComponents: List<AddressComponent>? = null
}
