/*
 * Routes the result of a forgot-password request to observers of a CommonResponse LiveData. It
 * parses the JSON reply on success and wraps the failure text in an error response.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class ForgetPasswordCallback(private val apiResponse: MutableLiveData<CommonResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        // Parsing goes through the string form because Gson does not read org.json objects
        // directly.
        val commonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }

}
