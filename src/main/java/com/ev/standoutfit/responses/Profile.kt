/*
 * Holds one profile record parsed from JSON by Gson, with each property bound to the JSON key
 * named in its @SerializedName annotation. Every property has a default, so Kotlin generates a
 * no-argument constructor. Gson builds the object through it and then overwrites only the
 * properties whose keys appear in the input. Serializable lets a filled instance go through Java
 * serialization, such as into an Android Bundle, and come back with the same values.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and mutable, so a missing key, a JSON null or a later assignment all
 * leave a valid object. Readers must null-check each value before use.
 */
class Profile : Serializable {

    /**
     * The annotation pins the JSON key, so renaming the Kotlin property does not change which key
     * feeds it.
     */
    @SerializedName("additional_sms")
    var additional_sms: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("agreement")
    var agreement: String? = null

    @SerializedName("app_preview")
    var app_preview: String? = null

    @SerializedName("app_url")
    var app_url: String? = null

    @SerializedName("cancel_order")
    var cancel_order: String? = null

    @SerializedName("city")
    var city: String? = null

    /**
     * Numeric-looking values such as commission, gst_percent and min_order are kept as strings.
     * Callers must parse them and handle empty or non-numeric text themselves.
     */
    @SerializedName("commission")
    var commission: String? = null

    @SerializedName("company_name")
    var company_name: String? = null

    @SerializedName("copyrights")
    var copyrights: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("delivery_cutofftime")
    var delivery_cutofftime: String? = null

    @SerializedName("delivery_fees_type")
    var delivery_fees_type: String? = null

    /**
     * delivery_option is Int? here, so Gson accepts a JSON number or a numeric string such as "1".
     * A non-numeric string such as "yes" makes parsing of the whole object fail.
     */
    @SerializedName("delivery_option")
    var delivery_option: Int? = null

    @SerializedName("disclaimer")
    var disclaimer: String? = null

    @SerializedName("dob")
    var dob: String? = null

    @SerializedName("domain_id")
    var domain_id: Int? = null

    @SerializedName("draft")
    var draft: String? = null

    @SerializedName("gateway_charge")
    var gateway_charge: String? = null

    @SerializedName("gateway_charge_type")
    var gateway_charge_type: String? = null

    @SerializedName("gateway_charge_value")
    var gateway_charge_value: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("gst_bill")
    var gst_bill: String? = null

    @SerializedName("gst_no")
    var gst_no: String? = null

    @SerializedName("gst_percent")
    var gst_percent: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("is_gst")
    var is_gst: String? = null

    @SerializedName("is_master")
    var is_master: String? = null

    @SerializedName("location")
    var location: String? = null

    /**
     * max_quantity and stock_option share this Int? typing and the same parse rule as
     * delivery_option.
     */
    @SerializedName("max_quantity")
    var max_quantity: Int? = null

    @SerializedName("middle_banner")
    var middle_banner: String? = null

    @SerializedName("min_order")
    var min_order: String? = null

    @SerializedName("no_of_executive")
    var no_of_executive: String? = null

    @SerializedName("package_name")
    var package_name: String? = null

    @SerializedName("pay_option")
    var pay_option: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    @SerializedName("payment_qr_code")
    var payment_qr_code: String? = null

    @SerializedName("payment_qr_text")
    var payment_qr_text: String? = null

    @SerializedName("photos")
    var photos: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("prefix")
    var prefix: String? = null

    @SerializedName("proof")
    var proof: String? = null

    @SerializedName("referral_minorder")
    var referral_minorder: String? = null

    @SerializedName("referral_percentage")
    var referral_percentage: String? = null

    @SerializedName("reward_amount")
    var reward_amount: String? = null

    @SerializedName("reward_point")
    var reward_point: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("stock_option")
    var stock_option: Int? = null

    @SerializedName("stock_reduce")
    var stock_reduce: String? = null

    @SerializedName("user_id")
    var user_id: Int? = null

    @SerializedName("user_type")
    var user_type: String? = null

    @SerializedName("web_url")
    var web_url: String? = null

    /**
     * Unlike the other properties, these three start as an empty string, so a response lacking the
     * key yields "" rather than null. A key present with a JSON null still sets null, which is why
     * the type stays nullable.
     */
    @SerializedName("razorpay_api")
    var razorpay_api: String? = ""

    @SerializedName("razor_secret")
    var razor_secret: String? = ""

    @SerializedName("razorpay_name")
    var razorpay_name: String? = ""

}
