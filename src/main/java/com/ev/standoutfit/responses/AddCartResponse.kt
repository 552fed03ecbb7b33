/*
 * Gson envelope for an add-to-cart reply; the JSON status string is read into message and data
 * into AddCartData.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddCartResponse :Serializable {


    @SerializedName("status")
    var message:String?= null

    @SerializedName("error")
    var error:Boolean?= null

    @SerializedName("data")
    var addcart_data:AddCartData?=null


}
