/*
 * Converts the reply to marking notifications as read into a CommonResponse and posts it to the
 * supplied LiveData. Failures post a locally built response carrying the message.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class ReadNotificationsCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val commonResponse =
            gson.fromJson(jsonObject.toString(), CommonResponse::class.java)
        // The reply is parsed as a whole with no pre-processing, whatever its error flag says.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
