/*
 * Reports a coupon-check result as a CheckCouponResponse on the supplied LiveData. The response is
 * parsed from the server JSON when the call succeeds, or built with error set and the failure
 * message when it fails.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CheckCouponResponse
import com.google.gson.Gson
import org.json.JSONObject

class CheckCouponCallback(private val apiResponse:MutableLiveData<CheckCouponResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val checkCouponResponse = Gson().fromJson(jsonObject.toString(),CheckCouponResponse::class.java)
        apiResponse.value = checkCouponResponse
    }

    override fun setErrorResponse(error: String) {
        val checkCouponResponse  = CheckCouponResponse()
        checkCouponResponse.error = true
        checkCouponResponse.message = error
        // Must be called on the main thread, since assigning value goes through setValue.
        apiResponse.value = checkCouponResponse
    }

}
