/*
 * Feeds the result of adding to the wish list into a CommonResponse LiveData, however the request
 * ends. Its observers handle both outcomes through one value.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CommonResponse
import com.google.gson.Gson
import org.json.JSONObject

class AddWishListCallback(private val apiResponse: MutableLiveData<CommonResponse>) : ApiResponseCallback {


    override fun setResponseSuccess(jsonObject: JSONObject) {
        val commonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        // On success the error flag is whatever the parsed JSON carried, and nothing here forces
        // it.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
