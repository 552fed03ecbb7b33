package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coupon offered by the shop; name is the code to copy, type 1 is a flat amount and type 2 a
 * percentage of value, expires_on is "yyyy-MM-dd".
 */
class ListCouponData : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("type")
    var type: Int? = null

    /**
     * Held as text, and read as an amount or a percentage by type. For example, type 2 with "10"
     * means 10 percent.
     */
    @SerializedName("value")
    var value: String? = null

    @SerializedName("expires_on")
    var expires_on: String? = null

    @SerializedName("image")
    var image: String? = null
}
