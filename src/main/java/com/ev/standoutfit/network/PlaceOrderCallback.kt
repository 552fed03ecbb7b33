package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.PlaceOrderResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes the place order result as PlaceOrderResponse; errors yield an empty instance flagged
 * error with the message.
 */
class PlaceOrderCallback(private val apiResponse: MutableLiveData<PlaceOrderResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), PlaceOrderResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = PlaceOrderResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
