package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Reply of the multipart order request. error is a plain Boolean (false unless the reply says
 * otherwise), so the checkout can test it directly; order_id is only shown as text.
 */
class PlaceOrderResponse : Serializable {

    /**
     * Filled from the "status" key despite the field's name; null when the reply has none.
     */
    @SerializedName("status")
    var message: String? = null

    @SerializedName("error")
    var error: Boolean = false

    @SerializedName("order_id")
    var order_id: String? = null
}
