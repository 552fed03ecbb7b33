/*
 * Gson model for main and secondary text plus matched substrings; @Expose matters only when Gson
 * excludes fields lacking it.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StructuredFormatting : Serializable{
    @Expose
    @SerializedName("main_text")
    var mainText: String? = null

    @Expose
    @SerializedName("main_text_matched_substrings")
    var mainTextMatchedSubstrings: List<MainTextMatchedSubstring>? = null

    @Expose
    @SerializedName("secondary_text")
    var secondaryText: String? = null
}
