/*
 * Delivers invoice results through the wrapped LiveData as an InvoiceResponse, parsed from the
 * body by Gson on success or built empty with the error flag and message on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.InvoiceResponse
import com.google.gson.Gson
import org.json.JSONObject

class InvoiceCallback(private val apiResponse: MutableLiveData<InvoiceResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response: InvoiceResponse = gson.fromJson(jsonObject.toString(), InvoiceResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        // Fields other than error and message keep their defaults.
        val response = InvoiceResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
