/*
 * Parses the token update reply into a CommonResponse with Gson and posts it to the supplied
 * LiveData. Failures post a locally built response with error true and the message.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class UpdateTokenCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val commonResponse =
            gson.fromJson(jsonObject.toString(), CommonResponse::class.java)
        // Assigning value requires the main thread.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
