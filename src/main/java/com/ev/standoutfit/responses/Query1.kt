/*
 * Declares the same properties and JSON keys as Query, so either class can read the same cart-line
 * payload. Every value is a nullable String left null when its key is absent, and callers must
 * parse any numeric value.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Query1 : Serializable{
    @SerializedName("customer_id")
    var customer_id: String? = null
    @SerializedName("shopper_id")
    var shopper_id: String? = null
    @SerializedName("product_id")
    var product_id: String? = null
    @SerializedName("cart_id")
    var cart_id: String? = null
    @SerializedName("quantity")
    var quantity: String? = null
    @SerializedName("amount")
    var amount: String? = null
    @SerializedName("quantity_id")
    var quantity_id: String? = null
    @SerializedName("save_value")
    var save_value: String? = null
    @SerializedName("total")
    var total: String? = null
    @SerializedName("total_save_value")
    var total_save_value: String? = null
}
