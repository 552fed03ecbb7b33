/*
 * Wraps a wishlist reply: the entry list, an error flag and the status text.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WishlistResponse:Serializable{



	@SerializedName("data")
	var wishlistdata: ArrayList<Wishlist>? = null
	@SerializedName("error")
	var error: Boolean? = true

	@SerializedName("status")
	var message: String? = null
}
