package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetNotificationResponse
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Publishes notification results. Setting value requires the main thread, so callers must invoke
 * it there.
 */
class NotificationsCallback(private val apiResponse: MutableLiveData<GetNotificationResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val respone: GetNotificationResponse = gson.fromJson(jsonObject.toString(), GetNotificationResponse::class.java)
        apiResponse.value = respone
    }

    override fun setErrorResponse(error: String) {
        // Failures become a response with error true and the message, so observers check one flag.
        val respone = GetNotificationResponse()
        respone.error = true
        respone.message = error
        apiResponse.value = respone
    }
}
