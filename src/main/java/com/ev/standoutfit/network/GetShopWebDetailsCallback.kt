package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ShopWebDetailsResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes shop web details parsed from the full JSON body, or an error instance with error and
 * message set.
 */
class GetShopWebDetailsCallback(private val apiResponse: MutableLiveData<ShopWebDetailsResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), ShopWebDetailsResponse::class.java)
        // LiveData.value is main-thread only, so callers must invoke this callback on that thread.
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = ShopWebDetailsResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
