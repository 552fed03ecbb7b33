/*
 * Holds a new-arrivals reply whose "data" is a list of Products.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class NewarrivalsResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    /**
     * Null until set, unlike the replies that default this flag to true.
     */
    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("data")
    var newarrival_data: ArrayList<Products>? = null
}
