/*
 * Publishes best-seller product results as a ProductlistResponse on the supplied LiveData, in the
 * same way as GetAllProductsCallback. An error body is parsed as it is; otherwise the data array
 * is replaced by the output of repository.productScan before parsing.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetBestSellerProductsCallback(
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson= Gson()
        // The body needs an error key; if it is missing or not a boolean, getBoolean throws
        // JSONException and no value is posted.
        if(jsonObject.getBoolean("error")){
            val productListResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )
            apiResponse.value = productListResponse
        }
        else {
            // Replace the product array with its scanned form before parsing
            val jsonArray = jsonObject.getJSONArray("data")
            jsonObject.put("data", repository.productScan(jsonArray))
            val productListResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )
            apiResponse.value = productListResponse
        }
    }

    /**
     * Transport failures never reach productScan; this response is built directly with error set.
     */
    override fun setErrorResponse(error: String) {
        val productlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse
    }

}
