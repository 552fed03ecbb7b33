/*
 * Holds one quantity option of a product as Gson reads it from JSON, with each property bound to
 * its key by @SerializedName. Prices, stock and flags arrive as strings, so callers parse them
 * before doing arithmetic or comparisons.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Quantities : Serializable{

    @SerializedName("id")
    var id: Int? = null
    @SerializedName("product_id")
    var product_id: Int? = null
    @SerializedName("quantity")
    var quantity: String? = null
    @SerializedName("amount")
    var amount: String? = null
    @SerializedName("offer_price")
    var offer_price: String? = null
    @SerializedName("unit_name")
    var unit_name: String? = null
    @SerializedName("is_visible")
    var is_visible: String? = null
    @SerializedName("stock")
    var stock: String? = null
    @SerializedName("minimum_stock")
    var minimum_stock: String? = null
    @SerializedName("is_loose")
    var is_loose: String? = null
    @SerializedName("unit_id")
    var unit_id: Int? = null
    @SerializedName("status")
    var status: String? = null
    @SerializedName("draft")
    var draft: String? = null
    @SerializedName("product_unit")
    var product_unit: Productunit? = null
    /**
     * Defaults to "0", and Gson keeps that value when the key is absent because it builds the
     * object through the no-argument constructor.
     */
    @SerializedName("savedpercentage")
    var savedpercentage:String? = "0"
    @SerializedName("cartid")
    var cartid: Int? = null
    @SerializedName("qty")
    var qty: Int? = null
    /**
     * Starts false rather than null, so a missing key reads as not in the cart.
     */
    @SerializedName("iscart")
    var iscart: Boolean? = false
}
