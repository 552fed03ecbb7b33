/*
 * Holds one Gson-mapped wishlist entry that links user, product and shop by id, with nested
 * Products, Shopper and User objects.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Wishlist : Serializable {




    @SerializedName("id")
    var id: Int? = null
    @SerializedName("user_id")
    var user_id: Int? = null
    @SerializedName("product_id")
    var product_id: Int? = null
    @SerializedName("shop_id")
    var shop_id: Int? = null

    /**
     * These nested objects stay null when the JSON omits them, even if the matching id is set.
     */
    @SerializedName("product")
    var product: Products? = null
    @SerializedName("shopper")
    var shopper: Shopper? = null
    @SerializedName("user")
    var user: User? = null

}
