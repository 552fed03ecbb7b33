package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.Htu
import com.ev.standoutfit.responses.ProductAddonResponse
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Turns API results into a ProductAddonResponse published on apiResponse; failures arrive as the
 * same type with error set.
 */
class GetProductAddOnCallback(private val apiResponse: MutableLiveData<ProductAddonResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val response = gson.fromJson(jsonObject.toString(), ProductAddonResponse::class.java)
        // Keeps the raw "data" object beside the parsed fields, or an empty one when an error
        // reply has none.
        response.datanew = jsonObject.optJSONObject("data") ?: JSONObject()
        val product_how_to_use = response.datanew.opt("product_how_to_use") ?: ""
        // Values of two characters or fewer (such as "{}" or "[]") carry no usage info
        if (product_how_to_use.toString().length > 2) {
            response.product_how_to_use = gson.fromJson(product_how_to_use.toString(), Htu::class.java)
            apiResponse.value = response
        } else {
            // An empty Htu takes the place of missing usage info, so observers always get a
            // non-null value here.
            response.product_how_to_use = Htu()
            apiResponse.value = response
        }
    }

    override fun setErrorResponse(error: String) {
        val response = ProductAddonResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
