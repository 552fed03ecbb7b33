/*
 * Publishes wishlist results as WishlistResponse, but before parsing a success body it passes each
 * listed product through repository.productScan and writes the result back into the JSON, so
 * observers get scanned products.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData

import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.WishlistResponse
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

class GetWishListCallback(private val apiResponse: MutableLiveData<WishlistResponse>,private val repository: Repository) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // getBoolean throws JSONException when "error" is missing or not boolean-like, so nothing
        // is published then.
        if (jsonObject.getBoolean("error")) {
            val response = gson.fromJson(jsonObject.toString(), WishlistResponse::class.java)
            apiResponse.value = response
        } else {
            val jsonArray = jsonObject.getJSONArray("data")
            // Replace each entry's product with its productScan result
            for (i in 0 until jsonArray.length()) {
                val product = jsonArray.getJSONObject(i).getJSONObject("product")
                // Each product is scanned alone in a one-element array; 3 entries make 3
                // productScan calls, an empty list makes none.
                val scannedProducts = repository.productScan(JSONArray().put(0, product))
                // Edits the array held inside jsonObject, so the later toString sees the replaced
                // products.
                jsonArray.getJSONObject(i).put("product", scannedProducts[0])
            }
            val response = gson.fromJson(jsonObject.toString(), WishlistResponse::class.java)
            apiResponse.value = response
        }
    }

    override fun setErrorResponse(error: String) {
        val response = WishlistResponse()
        response.error = true
        response.message = error
        apiResponse.value = response

    }
}
