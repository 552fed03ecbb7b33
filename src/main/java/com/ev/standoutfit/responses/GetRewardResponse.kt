/*
 * Holds a rewards reply with status text, an error flag and the reward entries.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetRewardResponse : Serializable{

    @SerializedName("status")
    var message : String? = ""

    /**
     * False unless the JSON says otherwise.
     */
    @SerializedName("error")
    var error: Boolean? = false

    @SerializedName("data")
    var data: ArrayList<RewardData>? = null
}
