package com.ev.standoutfit.network

import android.content.Context
import com.ev.standoutfit.others.VolleyMultipartRequest
import org.json.JSONObject

/**
 * What one request needs: the full url, the context for messages and the log, the JSON body (null
 * for GETs and multipart), the headers, and for multipart requests the text fields and file parts.
 */
class ApiInput {

    var context: Context? = null

    var url: String? = null

    var jsonObject: JSONObject? = null

    var headers: HashMap<String, String>? = null

    var paramsData: Map<String, String>? = null

    var paramsImg: Map<String, VolleyMultipartRequest.DataPart>? = null

    override fun toString(): String {
        // Only the part names of paramsImg are printed, so file bytes stay out of the string;
        // context is left out as well.
        return "ApiInput(url=$url, jsonObject=$jsonObject, headers=$headers, paramsData=$paramsData, paramsImg=${paramsImg?.keys})"
    }
}
