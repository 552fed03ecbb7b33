package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A notification template of the shop, shown as a local notification: notification_type says
 * when (1 to 4), link_type where a tap leads, description is HTML and file an optional image URL.
 */
class PushNotificationData : Serializable {

    /**
     * Int? rather than Int, so a missing type stays null instead of reading as 0.
     */
    @SerializedName("notification_type")
    var notification_type: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Null when the template gives no link type.
     */
    @SerializedName("link_type")
    var link_type: Int? = null

    @SerializedName("file")
    var file: String? = null
}
