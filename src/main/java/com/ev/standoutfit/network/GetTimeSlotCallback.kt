/*
 * Delivers time slot results by setting the LiveData once per callback, from Gson parsing on
 * success or from a hand-built instance on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.TimeslotResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes time slots as TimeslotResponse, or an empty instance marked error with the failure
 * message.
 */
class GetTimeSlotCallback(private val apiResponse: MutableLiveData<TimeslotResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // The body's own error field is mapped too, so this path can still publish error true.
        val response = gson.fromJson(jsonObject.toString(), TimeslotResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = TimeslotResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
