/*
 * Receives the outcome of a push notification request and hands one GetPushNotificationResponse to
 * observers of the shared LiveData, whichever path ran.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetPushNotificationResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes push notification results to apiResponse; success and failure share one LiveData so
 * observers check error.
 */
class GetPushNotificationsCallback(private val apiResponse: MutableLiveData<GetPushNotificationResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // Gson maps the whole body, so keys with no matching field are dropped.
        val response = gson.fromJson(jsonObject.toString(), GetPushNotificationResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = GetPushNotificationResponse()
        response.error = true
        response.message = error
        // Assigning value needs the main thread, so this callback must be invoked there.
        apiResponse.value = response
    }
}
