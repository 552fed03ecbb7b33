/*
 * Holds a coupon-list reply as Gson reads it from JSON.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class GetCouponListResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    /**
     * Starts as true and stays true when the JSON has no "error" key.
     */
    @SerializedName("error")
    var error: Boolean? = true

    @SerializedName("data")
    var data: ArrayList<ListCouponData>? = null
}
