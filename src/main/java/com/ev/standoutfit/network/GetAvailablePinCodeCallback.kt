/*
 * Reports the result of a pin-code availability request as an AvailablePincodeResponse on the
 * supplied LiveData. It parses the server JSON on success and builds an error response from the
 * failure message otherwise.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.AvailablePincodeResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetAvailablePinCodeCallback(private val apiResponse: MutableLiveData<AvailablePincodeResponse>) : ApiResponseCallback{

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val availablePincodeResponse = Gson().fromJson(jsonObject.toString(), AvailablePincodeResponse::class.java)
        apiResponse.value = availablePincodeResponse
    }

    override fun setErrorResponse(error: String) {
        // A new response is built here, so observers see error set to true even when no body came
        // back.
        val availablePincodeResponse = AvailablePincodeResponse()
        availablePincodeResponse.error = true
        availablePincodeResponse.message = error
        apiResponse.value = availablePincodeResponse
    }
}
