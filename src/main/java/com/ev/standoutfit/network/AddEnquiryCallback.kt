/*
 * Turns the outcome of an enquiry request into a CommonResponse on the supplied LiveData.
 * Observers get both success and failure through the same stream of values.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class AddEnquiryCallback(private val apiResponse: MutableLiveData<CommonResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val commonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        // Assigning value calls setValue, which must run on the main thread and notifies active
        // observers.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }

}
