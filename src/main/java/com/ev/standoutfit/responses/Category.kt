package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The category of a product. ccount is not sent by the server: the lists that group rows by
 * category name count the rows of each category into it.
 */
class Category : Serializable {

    @SerializedName("name")
    var name: String? = null

    /**
     * Without SerializedName, Gson still maps a JSON key named ccount to it.
     */
    var ccount: Int? = null
}
