/*
 * Publishes the result of an address-list request as a GetLocationResponse on the supplied
 * LiveData. Gson parses the JSON on success, and on failure the code builds an error response that
 * carries the message.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetLocationResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetAddressListCallback(private val apiResponse: MutableLiveData<GetLocationResponse>) : ApiResponseCallback{
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val getLocationResponse = Gson().fromJson(jsonObject.toString(),GetLocationResponse::class.java)
        apiResponse.value = getLocationResponse
    }

    /**
     * Only error and message are set here; every other field keeps the value given by the
     * no-argument constructor.
     */
    override fun setErrorResponse(error: String) {
        val getLocationResponse = GetLocationResponse()
        getLocationResponse.error = true
        getLocationResponse.message = error
        apiResponse.value = getLocationResponse
    }

}
