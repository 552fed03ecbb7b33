/*
 * Gson model for one branch entry: its id and branch_id, a logo, and nested Branchshop and
 * Mainshop objects read from branch_shop and main_shop.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Branches :Serializable{

    @SerializedName("id")
    var id:Int?=null

    @SerializedName("branch_shop")
    var branchShop:Branchshop?=null

    @SerializedName("main_shop")
    var mainshop:Mainshop?=null

    @SerializedName("logo")
    var logo:String?=null


    @SerializedName("branch_id")
    var branch_id:Int?=null

}
