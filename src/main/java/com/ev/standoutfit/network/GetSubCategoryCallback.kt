/*
 * Bridges a subcategory request to the LiveData: the success body is parsed into CategoryResponse,
 * and a failure string becomes a CategoryResponse with error set, so observers read one type.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CategoryResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Publishes subcategories as CategoryResponse; an error produces an empty instance with error
 * true and the message.
 */
class GetSubCategoryCallback(private val apiResponse: MutableLiveData<CategoryResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), CategoryResponse::class.java)
        // A new value replaces the previous one, so observers see only the latest subcategory
        // result.
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = CategoryResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
