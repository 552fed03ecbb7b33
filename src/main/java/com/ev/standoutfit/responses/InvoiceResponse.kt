/*
 * Holds an invoice reply whose "data" is a single string rather than a list.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InvoiceResponse : Serializable{

    @SerializedName("status")
    var message : String? = ""

    @SerializedName("error")
    var error: Boolean? = true

    @SerializedName("data")
    var data: String? = ""
}
