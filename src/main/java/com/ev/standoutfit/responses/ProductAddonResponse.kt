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
	 * Has no annotation, so Gson tries to fill it from a "datanew" key, and it must serialize for
	 * the containing object to be written out.
	 */
	var datanew = JSONObject()

	var product_how_to_use = Htu()
}
