/*
 * Delivers address autocomplete results as an AutoCompleteResponse on the given LiveData. Unlike
 * the other callbacks here, it uses errorMessage and sets the error fields itself on success
 * instead of relying on the parsed body.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.AutoCompleteResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetAddressCallback(private val apiResponse: MutableLiveData<AutoCompleteResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val autocompletePrediction = Gson().fromJson(jsonObject.toString(), AutoCompleteResponse::class.java)
        // Setting error to false and clearing errorMessage means a value left in the body cannot
        // mark a successful lookup as failed.
        autocompletePrediction.error = false
        autocompletePrediction.errorMessage = ""
        apiResponse.value = autocompletePrediction
    }

    override fun setErrorResponse(error: String) {
        val autocompletePrediction = AutoCompleteResponse()
        autocompletePrediction.error = true
        autocompletePrediction.errorMessage = error
        apiResponse.value = autocompletePrediction
    }

}
