package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The shop of a branch; its id becomes the shop id of the session.
 */
class Branchshop : Serializable {

    /**
     * Nullable, because Gson leaves a field null when its key is absent.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("location")
    var location: String? = null
}
