/*
 * Gson model for a brand; name is non-null and defaults to empty, while file is nullable but
 * starts empty.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Brand :Serializable {
    @SerializedName("id")
    var id: Int?=null

    @SerializedName("name")
    var name: String=""

    @SerializedName("file")
    var file: String?=""


}
