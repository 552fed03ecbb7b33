/*
 * Gson envelope for a coupon check, with CouponData totals, an error flag and the status text read
 * into message.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CheckCouponResponse :Serializable {

    @SerializedName("data")
    var data:CouponData?=null

    @SerializedName("error")
    var error:Boolean?= null

    @SerializedName("status")
    var message:String?= null
}
