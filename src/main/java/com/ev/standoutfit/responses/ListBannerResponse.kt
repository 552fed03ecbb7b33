/*
 * Holds a banner-list reply; the banners come from the JSON key "data".
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class ListBannerResponse : Serializable{

    @SerializedName("status")
    var message : String? = null

    /**
     * Starts null, not true.
     */
    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("data")
    var banner_data: ArrayList<Banners>? = null

}
