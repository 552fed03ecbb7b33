/*
 * Parses an orders body into GetOrdersResponse for the wrapped LiveData. When the error flag is
 * false, it walks every order in data and every entry in its items, replacing each product with
 * element 0 of productScan run on a one-element array, then serializes the edited object for Gson.
 * Error bodies and failure messages go straight to the response.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.GetOrdersResponse
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

class OrdersCallback(private val apiResponse: MutableLiveData<GetOrdersResponse>, private val repository: Repository) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        if (jsonObject.getBoolean("error")) {
            val response: GetOrdersResponse = gson.fromJson(jsonObject.toString(), GetOrdersResponse::class.java)
            apiResponse.value = response
        } else {
            val jsonArray = jsonObject.getJSONArray("data")
            // Replace each order item's product with its productScan result before parsing
            for (i in 0 until jsonArray.length()) {
                val items = jsonArray.getJSONObject(i).getJSONArray("items")
                // Calls add up across orders: two orders holding three items and one item run
                // productScan four times, and an order with an empty items array adds none.
                for (j in 0 until items.length()) {
                    val product = items.getJSONObject(j).getJSONObject("product")
                    items.getJSONObject(j).put("product", repository.productScan(JSONArray().put(0, product)).get(0))

                }
            }
            val response: GetOrdersResponse = gson.fromJson(jsonObject.toString(), GetOrdersResponse::class.java)
            apiResponse.value = response
        }
    }

    override fun setErrorResponse(error: String) {
        val response = GetOrdersResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }
}
