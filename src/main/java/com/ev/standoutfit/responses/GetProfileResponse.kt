/*
 * Holds a profile reply whose "data" arrives as a list of profile entries.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetProfileResponse : Serializable{
    @SerializedName("status")
    var message : String? = null
    /**
     * Starts null here, unlike the replies that start this flag as true.
     */
    @SerializedName("error")
    var error: Boolean? = null
    @SerializedName("data")
    var data: ArrayList<Profiledata>? = null
}
