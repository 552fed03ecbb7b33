package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unit a quantity is measured in, e.g. "kg"; shown after the quantity.
 */
class Productunit : Serializable {

    /**
     * Null when the reply gives no name for the unit.
     */
    @SerializedName("name")
    var name: String? = null
}
