/*
 * Parses home product lists into a ProductlistResponse for the wrapped LiveData. On a body whose
 * error flag is false, the data array is first swapped for the repository's productScan result, so
 * the parsed products come from that call rather than the raw body. Failure paths parse or build
 * the response directly.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class HomeProductListCallback(
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // A body without an error key makes getBoolean throw JSONException.
        if (jsonObject.getBoolean("error")) {
            val response: ProductlistResponse = gson.fromJson(jsonObject.toString(), ProductlistResponse::class.java)
            apiResponse.value = response
        } else {
            val array = jsonObject.getJSONArray("data")
            // Replace the product list with its productScan result before parsing
            jsonObject.put("data", (repository.productScan(array)))
            val response: ProductlistResponse = gson.fromJson(jsonObject.toString(), ProductlistResponse::class.java)
            apiResponse.value = response
        }
    }

    override fun setErrorResponse(error: String) {
        val response = ProductlistResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
