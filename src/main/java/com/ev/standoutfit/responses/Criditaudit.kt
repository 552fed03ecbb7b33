package com.ev.standoutfit.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One wallet movement; type "1" is a credit, anything else a debit.
 */
class Criditaudit : Serializable {

    /**
     * Amount and balance are text and must be parsed before any arithmetic.
     */
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("balance")
    var balance: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("created_at")
    var created_at: String? = null
}
