/*
 * Delivers the outcome of a wish-list deletion as a CommonResponse on the given LiveData. The
 * response is parsed from JSON on success, or built with error and message on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class DeleteWishListCallback(private val apiResponse: MutableLiveData<CommonResponse>): ApiResponseCallback {


    override fun setResponseSuccess(jsonObject: JSONObject) {
        val commonResponse = Gson().fromJson(jsonObject.toString(),CommonResponse::class.java)
        // If a field's JSON type does not match CommonResponse, fromJson throws and value is left
        // unchanged.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
