/*
 * Parses the category product listing reply into a ProductlistResponse and publishes it through
 * the given LiveData. When error is false, the data array is first replaced by the repository's
 * productScan result, so Gson reads the scanned list rather than the raw one. Error replies are
 * parsed unchanged.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class ProductsByCategoryCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // getBoolean throws if error is absent or not a boolean, so every reply handled here must
        // carry that flag.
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
        // A failure with no JSON body still reaches observers as a response with error set to true
        // and the message text.
        val productlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse
    }
}
