/*
 * Gson envelope for a branch list: status into message, an error flag, and data as a list of
 * Branches.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BranchlistResponse :Serializable{
    @SerializedName("status")
    var message:String?= null

    @SerializedName("error")
    var error:Boolean?= null

    @SerializedName("data")
    var branch_data:ArrayList<Branches>?=null
}
