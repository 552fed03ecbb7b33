/*
 * Gson model for a saved customer address with ids, location name, landmark, address text,
 * pincode, status, coordinates and description; each field stays null when its key is absent.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddressData : Serializable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("customer_id")
    var customer_id: Int? = null

    @SerializedName("location_name")
    var location_name: String? = null

    @SerializedName("land_mark")
    var land_mark: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("pincode")
    var pincode: String? = null


    @SerializedName("status")
    var status: String? = null

    /**
     * Coordinates arrive as strings, so callers must parse them before doing numeric work.
     */
    @SerializedName("location_lat")
    var location_lat: String? = null

    @SerializedName("location_long")
    var location_long: String? = null

    @SerializedName("description")
    var description: String? = null

}
