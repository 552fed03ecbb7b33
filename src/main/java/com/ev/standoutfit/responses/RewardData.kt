/*
 * Holds a reward balance and its list of Audittrial entries read from JSON.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class RewardData : Serializable {
    @SerializedName("total_avail")
    var total_avail: String? = ""
    /**
     * Stays null when the key is absent.
     */
    @SerializedName("audit_trial")
    var audit_trial: ArrayList<Audittrial>? = null
}
