/*
 * Parses category list bodies into a CategoryResponse for the wrapped LiveData and turns failure
 * messages into a default response flagged as an error.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CategoryResponse
import com.google.gson.Gson
import org.json.JSONObject

class CategoryListCallback(private val apiResponse: MutableLiveData<CategoryResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // Both values of the flag lead to the same Gson parse, but reading it still requires an
        // error key, or getBoolean throws JSONException.
        if (jsonObject.getBoolean("error")) {
            val response: CategoryResponse = gson.fromJson(jsonObject.toString(), CategoryResponse::class.java)
            apiResponse.value = response
        } else {
            val response: CategoryResponse = gson.fromJson(jsonObject.toString(), CategoryResponse::class.java)
            apiResponse.value = response
        }
    }

    override fun setErrorResponse(error: String) {
        val response = CategoryResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
