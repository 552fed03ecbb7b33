/*
 * Delivers product-list results as a ProductlistResponse on the given LiveData. When the body
 * reports no error, the data array goes through the repository's productScan and is written back
 * before Gson parses it. Error bodies and transport failures skip that step.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetAllProductsCallback(
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // The success body must hold an error key that reads as a boolean; otherwise getBoolean
        // throws JSONException before anything is posted.
        if(jsonObject.getBoolean("error")){
            val productListResponse = gson.fromJson(jsonObject.toString(),ProductlistResponse::class.java)
            apiResponse.value = productListResponse
        }
        else{
            // Replace the product array with its scanned form before parsing
            val jsonArray = jsonObject.getJSONArray("data")
            // put overwrites data in the caller's own JSONObject, so that object holds the scanned
            // array afterwards.
            jsonObject.put("data", repository.productScan(jsonArray))
            val productListResponse = gson.fromJson(jsonObject.toString(),ProductlistResponse::class.java)
            apiResponse.value = productListResponse
        }
    }

    override fun setErrorResponse(error: String) {
        val productlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse
    }
}
