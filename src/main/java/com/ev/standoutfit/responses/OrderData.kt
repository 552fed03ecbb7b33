/*
 * Holds one order decoded by Gson from a JSON object, each property filled from the key named in
 * its SerializedName annotation. Amounts, ids and most dates arrive as strings, so callers parse
 * them before any arithmetic or comparison. Nested location, coupon, customer, shopper, item and
 * tracking data are decoded into their own classes in the same pass, and Java serialization writes
 * those nested objects too.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The class has only a no-argument constructor, so Gson builds it and runs the initializers, then
 * overwrites just the keys present; absent keys keep the defaults below.
 */
class OrderData : Serializable{
	@SerializedName("id")
	var id : Int? = null

	@SerializedName("delivery_id")
	var delivery_id : String? = null

	@SerializedName("customer_id")
	var customer_id : String? = null

	@SerializedName("location")
	var location : Locationdata? = null

	@SerializedName("coupon")
	var coupon : Coupon? = null

	@SerializedName("coupon_id")
	var coupon_id : String? = null

	@SerializedName("coupon_value")
	var coupon_value : String? = null

	@SerializedName("geotag")
	var geotag : Geotag? = null

	@SerializedName("gst")
	var gst : String? = null

	/**
	 * Kept as the text sent; nothing here ties total and grand_total to gst, coupon_value or
	 * wallet_amount.
	 */
	@SerializedName("total")
	var total : String? = null

	@SerializedName("grand_total")
	var grand_total : String? = null

	@SerializedName("balance_amount")
	var balance_amount : String? = null

	@SerializedName("save_value")
	var save_value : String? = null

	@SerializedName("order_type")
	var order_type : String? = null

	@SerializedName("paid_amount")
	var paid_amount : String? = null

	@SerializedName("shopper_id")
	var shopper_id : String? = null

	@SerializedName("agent_id")
	var agent_id : String? = null

	@SerializedName("track")
	var track : String? = null

	/**
	 * Unlike the string status in Products this is an Int, so a non-numeric JSON value makes
	 * decoding fail.
	 */
	@SerializedName("status")
	var status : Int? = null

	@SerializedName("created_by")
	var created_by : String? = null

	@SerializedName("is_customer")
	var is_customer : String? = null

	@SerializedName("created_at")
	var created_at : String? = null

	@SerializedName("updated_by")
	var updated_by : String? = null

	@SerializedName("updated_at")
	var updated_at : String? = null

	/**
	 * Order lines can come as a list under items and as a single object under items_new; each is
	 * decoded on its own.
	 */
	@SerializedName("items")
	var items : ArrayList<Order>? = null

	@SerializedName("shopper")
	var shopper : Shopper? = null

	@SerializedName("customer")
	var customer : User? = null

	@SerializedName("order_track")
	var order_track : ArrayList<OrderTrack>? = null

	@SerializedName("items_new")
	var items_new : ItemsNew? = null

	@SerializedName("is_web")
	var is_web : String? = null

	@SerializedName("description")
	var description : String? = null

	@SerializedName("invoice")
	var invoice : String? = null

	@SerializedName("reason")
	var reason : String? = null

	@SerializedName("file")
	var file : String? = null

	@SerializedName("signature")
	var signature : String? = null

	@SerializedName("delivered_person")
	var delivered_person : String? = null

	@SerializedName("manual")
	var manual : String? = null

	@SerializedName("payment_id")
	var payment_id : String? = null

	@SerializedName("wallet_amount")
	var wallet_amount : String? = null

	@SerializedName("charge_amount")
	var charge_amount : String? = null

    @SerializedName("is_pay_cod")
    var is_pay_cod : String? = null

	@SerializedName("non_image")
	var non_image : String? = null

	@SerializedName("delivery_slot")
	var delivery_slot : String? = null

	/**
	 * Starts as an empty string, unlike most fields, so an absent key gives "" while a JSON null
	 * gives null; delivered_at behaves the same.
	 */
	@SerializedName("delivery_date")
	var delivery_date : String? = ""

	@SerializedName("is_master_order")
	var is_master_order: String? = null

	@SerializedName("delivered_at")
	var delivered_at : String? = ""

	@SerializedName("courier_details")
	var courier_details : String? = null

	@SerializedName("customerprofile")
	var customerprofile : CustomerProfile? = null

	/**
	 * OrderStage declares no fields, so each element decodes to an empty object whatever keys it
	 * carries.
	 */
	@SerializedName("order_stage")
	var order_stage : ArrayList<OrderStage>? = null

	@SerializedName("shopprofile")
	var shopprofile : ShopProfile? = null

	@SerializedName("gst_value")
	var gst_value : String? = null

	@SerializedName("comments")
	var comments : String? = null

	@SerializedName("time_taken_to_order")
	var time_taken_to_order : String? = null

	@SerializedName("delivery_type")
	var delivery_type : String? = null

	@SerializedName("sms_details")
	var sms_details : String? = null

	@SerializedName("delivered_lat")
	var delivered_lat : String? = null

	@SerializedName("delivered_long")
	var delivered_long : String? = null
}
