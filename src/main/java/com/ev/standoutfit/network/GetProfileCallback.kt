package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetProfileResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes GetProfileResponse parsed from the whole JSON body, or an error response that carries
 * only error and message.
 */
class GetProfileCallback(private val apiResponse: MutableLiveData<GetProfileResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // Gson maps only fields whose names match the response class; extra keys are ignored.
        val response = gson.fromJson(jsonObject.toString(), GetProfileResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = GetProfileResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
