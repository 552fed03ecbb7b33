/*
 * Gson envelope for categories; category_data starts as an empty list, so a missing data key
 * yields an empty list, not null.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryResponse :Serializable {

    @SerializedName("error")
    var error:Boolean?= null

    @SerializedName("status")
    var message:String?= null

    @SerializedName("data")
    var category_data:ArrayList<CategoryList> = ArrayList()

}
