/*
 * Holds a referral reply: status text, a "total" kept as a string, an error flag and the referral
 * list.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetReferralResponse : Serializable{

    @SerializedName("status")
    var message : String? = ""

    @SerializedName("total")
    var total : String? = ""

    /**
     * Defaults to false here.
     */
    @SerializedName("error")
    var error: Boolean? = false

    @SerializedName("data")
    var data: ArrayList<ReferData>? = null
}
