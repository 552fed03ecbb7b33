/*
 * Describes one entry tied to a product id and a shopper id, with a description and a "file"
 * string.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable, unlike most classes in this package.
 */
class Htu {

    @SerializedName("id")
    var id : Int? = null
    @SerializedName("shopper_id")
    var shopper_id : Int? = null
    @SerializedName("description")
    var description : String? = ""
    @SerializedName("file")
    var file : String? = null
    @SerializedName("product_id")
    var product_id : Int? = null

}
