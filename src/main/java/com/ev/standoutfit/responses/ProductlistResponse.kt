/*
 * Wraps a product list reply: error flag, the JSON status as message, count as pcount and the data
 * array as Products.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ProductlistResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("count")
    var pcount: Int? = null

    @SerializedName("data")
    var product_data: ArrayList<Products>? = ArrayList()

}
