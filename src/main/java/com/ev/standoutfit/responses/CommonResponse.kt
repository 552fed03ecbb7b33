/*
 * Generic Gson envelope with status read into message, an error flag, and a Data object that
 * declares no fields.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommonResponse : Serializable{

    @SerializedName("status")
    var message:String?= null

    @SerializedName("error")
    var error:Boolean?= null

    @SerializedName("data")
    var data:Data?=null
}
