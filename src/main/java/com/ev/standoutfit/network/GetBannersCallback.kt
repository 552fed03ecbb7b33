/*
 * Delivers banner-list results as a ListBannerResponse on the given LiveData. Observers get the
 * Gson-parsed body on success and an error response carrying the message on failure.
 */
package com.ev.standoutfit.network

import androidx.lifecycle.MutableLiveData
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.responses.ListBannerResponse
import com.google.gson.Gson
import org.json.JSONObject

class GetBannersCallback(private val apiResponse: MutableLiveData<ListBannerResponse>): ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        // Any error flag in the body is posted unchanged, so observers must also check it on this
        // path.
        val listBannerResponse = Gson().fromJson(jsonObject.toString(), ListBannerResponse::class.java)
        apiResponse.value = listBannerResponse
    }

    override fun setErrorResponse(error: String) {
        val listBannerResponse = ListBannerResponse()
        listBannerResponse.error = true
        listBannerResponse.message = error
        apiResponse.value = listBannerResponse
    }

}
