/*
 * Gson envelope for the cart; error defaults to true, so it stays true unless the JSON supplies
 * the key.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetCartResponse :Serializable {

    @SerializedName("status")
    var message:String?= null

    @SerializedName("error")
    var error:Boolean?= true

    @SerializedName("data")
    var getcart_data:GetCartData?=null


}
