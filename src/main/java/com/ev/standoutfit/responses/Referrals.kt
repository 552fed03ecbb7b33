/*
 * Maps a referral's ids and code from JSON, with the ids typed as Int? even though ReferData keeps
 * the same keys as strings.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Referrals  : Serializable{
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("shopper_id")
    var shopper_id: Int? = null
    @SerializedName("customer_id")
    var customer_id: Int? = null
    @SerializedName("customer_type")
    var customer_type: Int? = null
    @SerializedName("referral_userid")
    var referral_userid: Int? = null
    /**
     * referral_code is the only text field and stays null when absent.
     */
    @SerializedName("referral_code")
    var referral_code: String? = null
}
