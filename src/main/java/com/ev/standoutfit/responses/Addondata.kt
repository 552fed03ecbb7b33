/*
 * Gson model grouping three product lists (FAQ, why-buy and ingredients), each left null when the
 * JSON omits its key.
 */
package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Addondata :Serializable{

    @SerializedName("product_faq")
    var product_faq:ArrayList<Faq>?= null

    @SerializedName("product_why_buy")
    var product_why_buy:ArrayList<Pwb>?= null

    @SerializedName("product_ingredient")
    var product_ingredient:ArrayList<Ingredient>?= null

}
