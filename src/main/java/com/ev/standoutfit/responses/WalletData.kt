/*
 * Holds a Gson-mapped wallet credit summary for a customer and shopper, with its list of
 * Criditaudit entries.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WalletData:Serializable
{
	@SerializedName("credit_audit")
	var credit_audit: ArrayList<Criditaudit>? = null
	@SerializedName("shopper_id")
	var shopper_id: Int? = null
	@SerializedName("customer_id")
	var customer_id: Int? = null
	@SerializedName("description")
	var description: String? = null
	@SerializedName("status")
	var status: String? = null
	// The amounts arrive as Strings, so a caller must parse them before any arithmetic and handle
	// a null or non-numeric value.
	@SerializedName("credit_amount")
	var credit_amount: String? = null
	@SerializedName("used_amount")
	var used_amount: String? = null
	@SerializedName("avail_credit")
	var avail_credit: String? = null
	@SerializedName("id")
	var id: Int? = null

}
