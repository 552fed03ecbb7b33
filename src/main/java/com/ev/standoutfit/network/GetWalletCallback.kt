/*
 * Routes the wallet request's outcome into the LiveData as GetWalletResponse, built by Gson from
 * the body on success and by hand on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetWalletResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes wallet data as GetWalletResponse; errors yield an empty instance with error and
 * message set.
 */
class GetWalletCallback(private val apiResponse: MutableLiveData<GetWalletResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), GetWalletResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = GetWalletResponse()
        response.error = true
        response.message = error
        // Only error and message are set, so wallet fields stay at their constructor defaults for
        // observers to handle.
        apiResponse.value = response
    }
}
