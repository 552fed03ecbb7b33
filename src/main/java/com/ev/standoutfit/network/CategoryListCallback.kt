package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.CategoryResponse
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Publishes category results. Setting value requires the main thread.
 */
class CategoryListCallback(private val apiResponse: MutableLiveData<CategoryResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // Both branches parse identically. Only the JSONException from a missing "error" key
        // differs from parsing directly.
        if (jsonObject.getBoolean("error")) {
            val respone: CategoryResponse = gson.fromJson(jsonObject.toString(), CategoryResponse::class.java)
            apiResponse.value = respone
        } else {
            val respone: CategoryResponse = gson.fromJson(jsonObject.toString(), CategoryResponse::class.java)
            apiResponse.value = respone
        }
    }

    override fun setErrorResponse(error: String) {
        // Errors produce a new response with error true and the message set.
        val respone = CategoryResponse()
        respone.error = true
        respone.message = error
        apiResponse.value = respone
    }
}
