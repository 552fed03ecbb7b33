/*
 * Delivers coupon list results through the wrapped LiveData as a GetCouponListResponse: successful
 * JSON is parsed with Gson, and a failure message is carried by a default response with error set
 * to true.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetCouponListResponse
import com.google.gson.Gson
import org.json.JSONObject

class CouponListCallback(private val apiResponse: MutableLiveData<GetCouponListResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response: GetCouponListResponse = gson.fromJson(jsonObject.toString(), GetCouponListResponse::class.java)
        // Assigning value requires the main thread.
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = GetCouponListResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
