package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A pincode the shop delivers to; name holds the pincode text.
 */
class PinData : Serializable {

    /**
     * Null when the reply has no "name"; Gson then keeps the default.
     */
    @SerializedName("name")
    var name: String? = null
}
