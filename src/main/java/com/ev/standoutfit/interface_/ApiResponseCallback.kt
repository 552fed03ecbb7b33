/*
 * Two-method callback that Api uses to deliver either a parsed JSONObject or an error message.
 */
package com.ev.standoutfit.interface_

import org.json.JSONObject

/**
 * response callbacks of Api
 *
 */

interface ApiResponseCallback {

    fun setResponseSuccess(jsonObject: JSONObject)
    fun setErrorResponse(error: String)
}
