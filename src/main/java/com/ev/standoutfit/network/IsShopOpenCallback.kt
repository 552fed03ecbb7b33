/*
 * Reports whether the shop is open by publishing a CommonResponse, parsed from the body on success
 * or carrying only error and message on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes the shop open check as CommonResponse; errors yield an empty instance with error and
 * message.
 */
class IsShopOpenCallback(private val apiResponse: MutableLiveData<CommonResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), CommonResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = CommonResponse()
        response.error = true
        response.message = error
        // Setting value directly requires the main thread and notifies active observers at once.
        apiResponse.value = response
    }
}
