/*
 * Gson model for one category: id, name, image file, offer text and subcategory count, plus the
 * boolean flags isthissubcat and isthiscat.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryList :Serializable {

    @SerializedName("id")
    var id: Int?= null


    @SerializedName("name")
    var name:String?=null

    @SerializedName("file")
    var file:String?=null

    @SerializedName("offer")
    var offer:String?= null

    @SerializedName("subcategory_count")
    var subcategory_count:Int?= null

    /**
     * Both flags start false, so they stay false when the JSON leaves them out.
     */
    @SerializedName("isthissubcat")
    var isthissubcat:Boolean?= false

    @SerializedName("isthiscat")
    var isthiscat:Boolean?= false

}
