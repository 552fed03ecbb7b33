/*
 * Delivers brand list results as a CategoryResponse through the wrapped LiveData, parsing success
 * bodies with Gson and wrapping failure messages in a default response whose error flag is set.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CategoryResponse
import com.google.gson.Gson
import org.json.JSONObject

class BrandListCallback(private val apiResponse: MutableLiveData<CategoryResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // Gson leaves fields absent from the JSON at their defaults.
        val response: CategoryResponse = gson.fromJson(jsonObject.toString(), CategoryResponse::class.java)
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = CategoryResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
