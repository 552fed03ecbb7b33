package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONObject

/**
 * Cart totals are strings. ordernew is an org.json JSONObject, which Gson does not fill as a
 * normal map, and it is not Serializable.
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
    var ordernew: JSONObject? = JSONObject()




}
