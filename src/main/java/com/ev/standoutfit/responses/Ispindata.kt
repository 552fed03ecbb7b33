/*
 * Carries an order's money figures (order amount, delivery charge, gst, grand total and savings),
 * each as a string.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Ispindata : Serializable{
    /**
     * Every figure is a string, so callers must parse it before any arithmetic.
     */
    @SerializedName("order_amount")
    var order_amount : String? = null
    @SerializedName("delivery_charge")
    var delivery_charge : String? = null
    @SerializedName("gst")
    var gst : String? = null
    @SerializedName("gst_amount")
    var gst_amount : String? = null
    @SerializedName("grand_total")
    var grand_total : String? = null
    @SerializedName("total_save_value")
    var total_save_value : String? = null

}
