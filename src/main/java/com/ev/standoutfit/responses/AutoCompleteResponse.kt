/*
 * Gson model for an autocomplete reply: a status string, Prediction entries, an error flag and an
 * error message, all marked @Expose.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AutoCompleteResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: String? = null
    /**
     * The JSON key is results, but the property is named predictions.
     */
    @SerializedName("results")
    @Expose
    var predictions: List<Prediction>? = null
    @SerializedName("errorMessage")
    @Expose
    var errorMessage: String? = null
    @SerializedName("error")
    @Expose
    var error: Boolean? = null
}
