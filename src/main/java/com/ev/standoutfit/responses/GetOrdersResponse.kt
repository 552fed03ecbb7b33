/*
 * Holds an orders reply as Gson reads it: status text, an error flag and the order list.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetOrdersResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    /**
     * True until the JSON sets it.
     */
    @SerializedName("error")
    var error: Boolean? = true

    @SerializedName("data")
    var data: ArrayList<OrderData>? = null
}
