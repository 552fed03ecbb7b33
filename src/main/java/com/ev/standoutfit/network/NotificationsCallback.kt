/*
 * Delivers notification results as a GetNotificationResponse through the wrapped LiveData, parsing
 * any JSON body with Gson and converting a failure message into a default response whose error
 * flag is true.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetNotificationResponse
import com.google.gson.Gson
import org.json.JSONObject

class NotificationsCallback(private val apiResponse: MutableLiveData<GetNotificationResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response: GetNotificationResponse = gson.fromJson(jsonObject.toString(), GetNotificationResponse::class.java)
        apiResponse.value = response
    }

    /**
     * Observers receive the failure text inside the response's message instead of as an exception.
     */
    override fun setErrorResponse(error: String) {
        val response = GetNotificationResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
