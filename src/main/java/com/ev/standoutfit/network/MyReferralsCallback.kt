/*
 * Delivers referral results as a GetReferralResponse through the wrapped LiveData. The body is
 * parsed as-is with Gson, with no check of its error flag, while failures yield a default response
 * marked as an error.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetReferralResponse
import com.google.gson.Gson
import org.json.JSONObject

class MyReferralsCallback(private val apiResponse: MutableLiveData<GetReferralResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response: GetReferralResponse = gson.fromJson(jsonObject.toString(), GetReferralResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = GetReferralResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
