/*
 * Converts a reward request's outcome into one GetRewardResponse set on the LiveData; observers
 * tell success from failure only by the error flag.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetRewardResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes the reward payload as GetRewardResponse; on failure a blank instance flagged error
 * carries the message.
 */
class GetRewardCallback(private val apiResponse: MutableLiveData<GetRewardResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // If Gson cannot map the body, it throws here and nothing is published.
        val response = gson.fromJson(jsonObject.toString(), GetRewardResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        // Needs a no-argument constructor; every field but error and message keeps its default.
        val response = GetRewardResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
