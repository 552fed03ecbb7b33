/*
 * Gson model for a banner record with image and original file names, title, page name, link type
 * and id, category, shopper, status, draft flag and ordering.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Banners :Serializable{

    @SerializedName("id")
    var id:Int?=null

    @SerializedName("title")
    var title:String?=null

    @SerializedName("page_name")
    var page_name:String?=null

    /**
     * Non-null with an empty default, so callers can read it without a null check.
     */
    @SerializedName("file")
    var file:String=""


    @SerializedName("status")
    var status:String?=null


    @SerializedName("shopper_id")
    var shopper_id:String?=null


    @SerializedName("link_type")
    var link_type:Int?=null

    @SerializedName("link_id")
    var link_id:Int?=null

    @SerializedName("draft")
    var draft:String?=null

    @SerializedName("original_file")
    var original_file:String?=null

    /**
     * Ordering is a string, so sorting it unparsed compares text: "10" comes before "2".
     */
    @SerializedName("ordering")
    var ordering:String?=null
    @SerializedName("category_id")
    var category_id:Int?=null



}
