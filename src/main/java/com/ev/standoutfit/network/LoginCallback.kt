package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.LoginResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes the login result as LoginResponse; errors yield an empty instance with error true
 * and the message.
 */
class LoginCallback(private val apiResponse: MutableLiveData<LoginResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), LoginResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = LoginResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
