/*
 * Feeds a pin code check back to observers through the LiveData, always as one IspincodeResponse
 * whose error flag separates the two paths.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.IspincodeResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes pin code check results as IspincodeResponse; errors yield an empty instance with
 * error and message.
 */
class IsPinCodeCallback(private val apiResponse: MutableLiveData<IspincodeResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // The body goes through its string form because Gson reads text, not org.json objects.
        val response = gson.fromJson(jsonObject.toString(), IspincodeResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = IspincodeResponse()
        response.error = true
        response.message = error
        // Setting value notifies active observers at once.
        apiResponse.value = response
    }
}
