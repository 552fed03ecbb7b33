/*
 * Parses a product search reply into a ProductlistResponse and publishes it on the given LiveData.
 * If error is false, the data array is passed through the repository's productScan and put back
 * before parsing, so results match the other listing callbacks. Error replies are parsed as they
 * come.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class SearchProductsCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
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
        // A failure with no body still reaches observers, with error true and the message text.
        val productlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse
    }
}
