/*
 * Turns a request outcome into a BranchlistResponse delivered through the wrapped LiveData:
 * success bodies are parsed by Gson, and failures become a default response flagged as an error.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.BranchlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class BranchListCallback(private val apiResponse: MutableLiveData<BranchlistResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response: BranchlistResponse = gson.fromJson(jsonObject.toString(), BranchlistResponse::class.java)
        apiResponse.value = response
    }

    /**
     * Setting value on a MutableLiveData only works on the main thread, so both methods must be
     * called there.
     */
    override fun setErrorResponse(error: String) {
        val response = BranchlistResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
