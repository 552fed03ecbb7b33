/*
 * Gson model for coupon-adjusted totals: gst and gst_amount, delivery charge, order amount, coupon
 * amount, grand total and total savings, all kept as strings.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CouponData : Serializable {


    @SerializedName("gst_amount")
    var gst_amount:String?= null

    @SerializedName("gst")
    var gst:String?= null

    @SerializedName("delivery_charge")
    var delivery_charge:String?= null

    @SerializedName("order_amount")
    var order_amount:String?= null

    @SerializedName("grand_total")
    var grand_total:String?= null

    @SerializedName("coupon_amount")
    var coupon_amount:String?= null

    @SerializedName("total_save_value")
    var total_save_value:String?= null

    /**
     * The JSON key is spelled couppen_id, and Gson fills this field only under that exact name.
     */
    @SerializedName("couppen_id")
    var couppen_id:Int?= null

}
