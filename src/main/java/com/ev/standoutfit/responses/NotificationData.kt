package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of the user's notification list; status 1 means unread and an order_id of 0 means
 * the entry is not tied to an order.
 */
class NotificationData : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("created_at")
    var created_at: String? = null

    /**
     * Check for null as well as 0, because a missing key leaves null here.
     */
    @SerializedName("order_id")
    var order_id: Int? = null

    /**
     * A missing key leaves null, which matches neither unread nor read.
     */
    @SerializedName("status")
    var status: Int? = null
}
