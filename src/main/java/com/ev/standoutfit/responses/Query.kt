/*
 * Carries one cart line's ids, quantity, amount and savings totals, bound to JSON keys through
 * @SerializedName. Every property is a nullable String that starts null, so keys missing from the
 * payload stay null and numbers must be parsed.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Query : Serializable{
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
    /**
     * total and total_save_value are strings too, so nothing here adds them up.
     */
    @SerializedName("total")
    var total: String? = null
    @SerializedName("total_save_value")
    var total_save_value: String? = null
}
