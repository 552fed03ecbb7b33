package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Cart totals are strings. ordernew holds the order_new object as a map, which Gson fills and
 * which serializes with the rest.
 */
class GetCartData :Serializable {


    @SerializedName("order")
    var order:ArrayList<Order>?= null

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


    @SerializedName("total_save_value")
    var total_save_value:String?= null

    @SerializedName("order_new")
    var ordernew: Map<String, Any>? = HashMap()




}
