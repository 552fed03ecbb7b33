/*
 * Parses a cart body into GetCartResponse for the wrapped LiveData, but first rewrites every entry
 * of data.order so its product becomes what the repository's productScan returns for it. Error
 * bodies and failure messages skip that rewrite.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetCartResponse
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class CartCallback(private val apiResponse: MutableLiveData<GetCartResponse>, private val repository: Repository) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // getBoolean throws JSONException if the body has no error key, so every body must carry
        // one.
        if (jsonObject.getBoolean("error")) {
            val response: GetCartResponse = gson.fromJson(jsonObject.toString(), GetCartResponse::class.java)
            apiResponse.value = response
        } else {
            val jsonArray = jsonObject.getJSONObject("data").getJSONArray("order")
            // Replace each order's product with its productScan result before parsing
            for (i in 0 until jsonArray.length()) {
                val product = jsonArray.getJSONObject(i).getJSONObject("product")
                // Each product is wrapped in a one-element array and element 0 of the result is
                // put back, so three orders mean three productScan calls. The edits change
                // jsonObject in place, which is why they must finish before toString below.
                jsonArray.getJSONObject(i).put("product", repository.productScan(JSONArray().put(0, product)).get(0))
            }
            val response: GetCartResponse = gson.fromJson(jsonObject.toString(), GetCartResponse::class.java)
            apiResponse.value = response
        }
    }

    override fun setErrorResponse(error: String) {
        val response = GetCartResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
