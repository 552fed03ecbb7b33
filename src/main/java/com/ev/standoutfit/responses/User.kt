/*
 * Holds a user record that Gson fills from JSON, one property per key named in its
 * @SerializedName. Every property is nullable with a null default, so a key absent from the reply
 * leaves that property null. Serializable lets the object travel as a whole, for example inside
 * the Wishlist entries that nest it.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class User:Serializable
{

	@SerializedName("avatar")
	var avatar: String? = null

	@SerializedName("channel_partner_id")
	var channel_partner_id: String? = null

	@SerializedName("channel_partner_lead_id")
	var channel_partner_lead_id: String? = null
	@SerializedName("country_code")
	var country_code: String? = null
	@SerializedName("domain")
	var domain: String? = null

	@SerializedName("email")
	var email: String? = null

	@SerializedName("email_verified_at")
	var email_verified_at: String? = null

	// id, parent_id and shopper_id are read as Int, while role_id and the other ids are Strings,
	// so comparing across them needs a conversion.
	@SerializedName("id")
	var id: Int? = null

	// The is_* flags are typed as String rather than Boolean, so callers compare them against the
	// text the reply carries.
	@SerializedName("is_first")
	var is_first: String? = null

	@SerializedName("is_master")
	var is_master: String? = null

	@SerializedName("is_on")
	var is_on: String? = null

	@SerializedName("is_verified")
	var is_verified: String? = null

	@SerializedName("language")
	var language: String? = null

	@SerializedName("location")
	var location: String? = null

	@SerializedName("mobile")
	var mobile: String? = null

	@SerializedName("name")
	var name: String? = null
	@SerializedName("parent_id")
	var parent_id: Int? = null

	@SerializedName("role_id")
	var role_id: String? = null

	@SerializedName("shopper_id")
	var shopper_id: Int? = null

	@SerializedName("status")
	var status: String? = null

	@SerializedName("user_type")
	var user_type: String? = null

	@SerializedName("username")
	var username: String? = null
	@SerializedName("customer_type")
	var customer_type: String? = null
}
