/*
 * Maps the result of a cart-deletion request onto an AddCartResponse LiveData, the same response
 * type the add-to-cart path uses. Gson parses the body on success, and an error response is built
 * on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.AddCartResponse
import com.google.gson.Gson
import org.json.JSONObject

class DeleteCartCallback(private val apiResponse: MutableLiveData<AddCartResponse>) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val addCartResponse = Gson().fromJson(jsonObject.toString(),AddCartResponse::class.java)
        apiResponse.value = addCartResponse
    }

    /**
     * Each failure yields a new object, so observers are notified again even when the message
     * repeats.
     */
    override fun setErrorResponse(error: String) {
        val addCartResponse = AddCartResponse()
        addCartResponse.error = true
        addCartResponse.message = error
        apiResponse.value = addCartResponse
    }

}
