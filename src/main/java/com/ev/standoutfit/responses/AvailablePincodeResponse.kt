/*
 * Gson envelope for pincode data; error starts false and message empty, so omitted keys leave
 * those values.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AvailablePincodeResponse :Serializable {

    @SerializedName("data")
    var data:ArrayList<PinData> ?= null

    @SerializedName("error")
    var error:Boolean ?= false

    @SerializedName("status")
    var message:String ?= ""
}
