/*
 * Describes one product as decoded by Gson, with prices, quantity and flags held mostly as strings
 * and ids as nullable Ints. Nested category, brand and quantity options are decoded into their own
 * classes, while several fields start with non-null defaults so a product built without those keys
 * still has usable objects and zeros.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class Products : Serializable {

	@SerializedName("id")
	var id: Int? = null

	@SerializedName("user_id")
	var user_id: Int? = null

	@SerializedName("category_id")
	var category_id: Int? = null

	@SerializedName("name")
	var name: String? = null

	@SerializedName("description")
	var description: String? = null

	@SerializedName("amount")
	var amount: String? = null

	@SerializedName("quantity")
	var quantity: String? = null

	@SerializedName("sub_category_id")
	var sub_category_id: Int? = null

	@SerializedName("display")
	var display: Int? = null

	@SerializedName("home_display")
	var home_display: String? = null

	@SerializedName("hotsale")
	var hotsale: String? = null

	@SerializedName("offer_price")
	var offer_price: String? = null

	@SerializedName("savedpercentage")
	var savedpercentage: String? = null

	@SerializedName("status")
	var status: String? = null

	@SerializedName("enquiry")
	var enquiry: Int? = null

	@SerializedName("file")
	var file: String? = null

	@SerializedName("ordering")
	var ordering: String? = null

	/**
	 * Arrays stay null when the key is absent, so files and original_files need a null check
	 * before indexing.
	 */
	@SerializedName("files")
	var files: Array<String>? = null

	@SerializedName("unit_id")
	var unit_id: Int? = null

	@SerializedName("brand_id")
	var brand_id: Int? = null

	@SerializedName("is_recommend")
	var is_recommend: String? = null

	@SerializedName("draft")
	var draft: String? = null

	@SerializedName("original_files")
	var original_files: Array<String>? = null

	/**
	 * category may be null while brand is declared non-null; both start as fresh objects, but a
	 * JSON null still reaches brand because Gson sets fields by reflection and ignores Kotlin
	 * nullability.
	 */
	@SerializedName("category")
	var category: Category? = Category()

	@SerializedName("brand")
	var brand: Brand = Brand()

	/**
	 * sqtyid, sqtyindex and qty start at 0 and iscart at false, so a product decoded without these
	 * keys reads as zeros and false rather than null.
	 */
	@SerializedName("sqtyid")
	var sqtyid: Int? = 0

	@SerializedName("sqtyindex")
	var sqtyindex: Int? = 0

	@SerializedName("quantities")
	var quantities: ArrayList<Quantities>? = ArrayList()

	@SerializedName("iscart")
	var iscart: Boolean? = false

	@SerializedName("cartid")
	var cartid: Int? = null

	@SerializedName("low_stock")
	var low_stock: String? = null

	@SerializedName("stock_available")
	var stock_available: Int? = null

	@SerializedName("available_from_time")
	var available_from_time: String? = null

	@SerializedName("available_to_time")
	var available_to_time: String? = null

    @SerializedName("qty")
    var qty: Int? = 0

}
