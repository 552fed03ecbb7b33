/*
 * Gson model for the data of an add-to-cart reply: cart and shopper ids plus nested Query and a
 * list of Query1 results.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddCartData : Serializable{
    @SerializedName("cart_id")
    var cart_id:String?=null

    @SerializedName("shopper_id")
    var shopper_id:String?=null

    @SerializedName("query")
    var query: Query?=null

    @SerializedName("query1")
    var query1:ArrayList<Query1>?= null
}
