/*
 * One question and its answer, filled by Gson from the same keys.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Faq : Serializable {

    @SerializedName("question")
    var question: String? = null

    @SerializedName("answer")
    var answer: String? = null
}
