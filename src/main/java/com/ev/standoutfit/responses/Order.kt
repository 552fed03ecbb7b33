/*
 * Describes one cart or order line: ids, the nested product, shopper and quantities, and amounts,
 * totals and savings kept as strings.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Order : Serializable {
    /**
     * Ids here are strings, while product_id and quantity_id are Ints.
     */
    @SerializedName("id")
    var id: String? = null

    @SerializedName("cart_id")
    var cart_id: String? = null

    /**
     * Nested product object, which stays null when the JSON omits it.
     */
    @SerializedName("product")
    var product: Products? = null

    @SerializedName("product_id")
    var product_id: Int? = null

    @SerializedName("quantity_id")
    var quantity_id: Int? = null

    /**
     * Typed String, so any flag value arrives as text.
     */
    @SerializedName("is_save")
    var is_save: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("quantity")
    var quantity: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    /**
     * amount, total and both save values are strings, so parse them before doing arithmetic.
     */
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("total")
    var total: String? = null

    @SerializedName("save_value")
    var save_value: String? = null

    @SerializedName("total_save_value")
    var total_save_value: String? = null

    @SerializedName("shopper_id")
    var shopper_id: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("shopper")
    var shopper: Shopper? = null

    @SerializedName("quantities")
    var quantities: Quantities? = null
}
