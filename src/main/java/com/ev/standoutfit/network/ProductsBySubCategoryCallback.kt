/*
 * Turns the sub-category product listing reply into a ProductlistResponse for the supplied
 * LiveData. A successful reply has its data array rewritten through the repository's productScan
 * before Gson parses the object. Replies flagged as errors skip that step and are parsed as sent.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class ProductsBySubCategoryCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // The error flag picks the branch, and a missing or non-boolean flag makes getBoolean
        // throw before anything is posted.
        if (jsonObject.getBoolean("error")) {
            val productlistResponse =
                gson.fromJson(jsonObject.toString(), ProductlistResponse::class.java)
            apiResponse.value = productlistResponse
        } else {
            // Replace the raw product list with the repository's processed version before parsing
            val jsonArray = jsonObject.getJSONArray("data")
            jsonObject.put("data", repository.productScan(jsonArray))
            val productlistResponse =
                gson.fromJson(jsonObject.toString(), ProductlistResponse::class.java)
            apiResponse.value = productlistResponse
        }
    }

    override fun setErrorResponse(error: String) {
        // The response is built locally because a transport failure supplies only a message, and
        // only error and message are filled in.
        val productlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse
    }
}
