/*
 * Publishes a brand's product list as ProductlistResponse; when the body reports no error, its
 * "data" array goes through repository.productScan first and the result replaces it before Gson
 * parsing.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ProductlistResponse
import com.google.gson.Gson

import org.json.JSONObject

class ProductsByBrandCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()

        // A missing or non-boolean "error" key throws JSONException here before anything is
        // published.
        if (jsonObject.getBoolean("error")) {
            val response = gson.fromJson(jsonObject.toString(), ProductlistResponse::class.java)
            apiResponse.value = response
        } else {
            val products = jsonObject.getJSONArray("data")
            // The whole array goes to productScan in a single call, and put overwrites the old
            // data value.
            jsonObject.put("data", repository.productScan(products))
            val response = gson.fromJson(jsonObject.toString(), ProductlistResponse::class.java)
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
