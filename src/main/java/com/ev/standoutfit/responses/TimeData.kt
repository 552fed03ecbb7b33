/*
 * A day name paired with its timing strings, both null when absent.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TimeData : Serializable {
    @SerializedName("day")
    var day: String? = null

    @SerializedName("timing")
    var timing: Array<String>? = null

}
