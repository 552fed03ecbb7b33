/*
 * Describes one heading-and-description row linked to a product id and a shopper id, read by Gson.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Ingredient : Serializable{
    @SerializedName("id")
    var id : Int? = null
    @SerializedName("shopper_id")
    var shopper_id : Int? = null
    @SerializedName("heading")
    var heading : String? = ""
    @SerializedName("description")
    var description : String? = ""
    @SerializedName("product_id")
    var product_id : Int? = null

}
