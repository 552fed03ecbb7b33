/*
 * Holds a push-notification reply with a list of notification entries.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetPushNotificationResponse : Serializable{

    /**
     * Typed non-null, yet Gson can still store null here when the JSON carries null.
     */
    @SerializedName("status")
    var message : String = ""

    @SerializedName("error")
    var error: Boolean? = true

    @SerializedName("data")
    var data: ArrayList<PushNotificationData>? = null
}
