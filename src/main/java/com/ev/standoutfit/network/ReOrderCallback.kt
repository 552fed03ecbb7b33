/*
 * Parses the reorder reply into a CommonResponse with Gson and posts it to the given LiveData. A
 * failure message instead yields a CommonResponse with error true.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class ReOrderCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val commonResponse =
            gson.fromJson(jsonObject.toString(), CommonResponse::class.java)
        // Assigning value on MutableLiveData must happen on the main thread, so both methods need
        // to be called there.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
