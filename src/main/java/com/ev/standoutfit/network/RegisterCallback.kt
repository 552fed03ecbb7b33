/*
 * Parses the registration reply into a RegisterResponse for the given LiveData. On an error reply
 * the status field is flattened before Gson runs, so that RegisterResponse can read it. Success
 * replies are parsed unchanged, and failures post a response with error true.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.RegisterResponse
import com.google.gson.Gson
import org.json.JSONObject

class RegisterCallback(private val apiResponse: MutableLiveData<RegisterResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        if (jsonObject.getBoolean("error")) {
            // On error the status arrives as an array; keep only its first entry as a string
            jsonObject.put("status", jsonObject.getJSONArray("status")[0].toString())
            val registerResponse =
                gson.fromJson(jsonObject.toString(), RegisterResponse::class.java)
            apiResponse.value = registerResponse
        } else {
            val registerResponse =
                gson.fromJson(jsonObject.toString(), RegisterResponse::class.java)
            apiResponse.value = registerResponse
        }
    }

    override fun setErrorResponse(error: String) {
        // No reply body exists on this path, so only error and message are set on a fresh
        // response.
        val registerResponse = RegisterResponse()
        registerResponse.error = true
        registerResponse.message = error
        apiResponse.value = registerResponse
    }
}
