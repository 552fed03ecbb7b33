package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A "why buy" point of a product: heading, text and an optional image URL in file.
 */
class Pwb : Serializable {

    /**
     * All three fields stay null when the reply leaves them out.
     */
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("file")
    var file: String? = null
}
