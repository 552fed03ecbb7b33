/*
 * Gson envelope for a list of TimeData; "status" maps to message, and data is null if absent.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TimeslotResponse : Serializable {

    @SerializedName("status")
    var message: String? = null

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("data")
    var data: ArrayList<TimeData>? = null

}
