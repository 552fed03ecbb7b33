/*
 * Marks a matched span of text by its offset and length.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MainTextMatchedSubstring : Serializable{

    @Expose
    @SerializedName("length")
    var length: Int? = null
    @Expose
    @SerializedName("offset")
    var offset: Int? = null

}
