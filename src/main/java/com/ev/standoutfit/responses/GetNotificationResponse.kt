/*
 * Holds a notification-list reply, with a "count" number beside the list.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetNotificationResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    @SerializedName("error")
    var error: Boolean? = true

    /**
     * Stays 0 when the JSON has no "count" key.
     */
    @SerializedName("count")
    var count: Int = 0

    @SerializedName("data")
    var data: ArrayList<NotificationData>? = null
}
