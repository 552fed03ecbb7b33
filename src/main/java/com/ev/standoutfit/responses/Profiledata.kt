/*
 * Holds a profile record parsed from JSON by Gson, carrying the same keys as Profile plus a nested
 * object under the "user" key. Each property is filled only when its key appears in the input and
 * stays null otherwise. Gson parses the nested object recursively under the same annotation rules.
 * Serializable allows the whole record, including user, to pass through Java serialization.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties default to null, including the razorpay keys that Profile defaults to an empty
 * string, so a missing razorpay key reads as null here but as "" there.
 */
class Profiledata : Serializable {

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
     * delivery_option is String? here while Profile types it Int?, so the same JSON maps
     * differently. Gson turns a number such as 1 into the string "1" and does not fail on text
     * values, so code copying data between the two classes must convert.
     */
    @SerializedName("delivery_option")
    var delivery_option: String? = null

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
     * max_quantity, like stock_option below, is text here and must be parsed before numeric use.
     * For example, "10".toIntOrNull() gives 10 and "" gives null.
     */
    @SerializedName("max_quantity")
    var max_quantity: String? = null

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

    @SerializedName("razor_secret")
    var razor_secret: String? = null

    @SerializedName("razorpay_api")
    var razorpay_api: String? = null

    @SerializedName("razorpay_name")
    var razorpay_name: String? = null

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
    var stock_option: String? = null

    @SerializedName("stock_reduce")
    var stock_reduce: String? = null

    /**
     * user is the only nested object in either profile class. Java serialization of a Profiledata
     * whose user is non-null succeeds only if User is itself Serializable; otherwise writeObject
     * throws NotSerializableException.
     */
    @SerializedName("user")
    var user: User? = null

    /**
     * user_id is a separate top-level key, so Gson fills it independently of the nested user
     * object, and nothing here keeps the two in agreement.
     */
    @SerializedName("user_id")
    var user_id: Int? = null

    @SerializedName("user_type")
    var user_type: String? = null

    @SerializedName("web_url")
    var web_url: String? = null
}
