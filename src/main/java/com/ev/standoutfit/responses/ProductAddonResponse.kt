package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONObject

class ProductAddonResponse : Serializable{
	@SerializedName("error")
	var error : Boolean? = true

	/**
	 * The JSON key "status" is mapped to the property named message.
	 */
	@SerializedName("status")
	var message : String? = ""

	@SerializedName("data")
	var data : Addondata? = null

	/**
	 * Set by hand from the raw "data" object; transient, so Gson leaves it alone and it is not
	 * written out with the containing object.
	 */
	@Transient
	var datanew = JSONObject()

	var product_how_to_use = Htu()
}
