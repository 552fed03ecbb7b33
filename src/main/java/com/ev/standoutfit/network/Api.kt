/*
 * Sends JSON POST, JSON GET and multipart POST requests through Volley, and reports each outcome
 * to an ApiResponseCallback as either a JSONObject or a localized error string. All three methods
 * take the same path: log the input, check connectivity, build a request whose getHeaders copies
 * input.headers, attach a retry policy with a 50-second initial timeout, and enqueue it with
 * AppController. When offline, no request is built and the callback gets the no-connection message
 * at once. Successful replies and HTTP error replies with a body are also passed to
 * ApiDataDialog.record. Every method maps Volley error types to string resources in the same
 * order.
 */
package com.ev.standoutfit.network

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.toolbox.JsonObjectRequest
import com.ev.standoutfit.R
import com.ev.standoutfit.interface_.ApiResponseCallback
import com.ev.standoutfit.network.local.ApiDataDialog
import com.ev.standoutfit.others.AppController
import com.ev.standoutfit.others.VolleyMultipartRequest
import com.ev.standoutfit.utils.NetworkUtils.isNetworkConnected
import com.ev.standoutfit.utils.UiUtils.showLog
import org.json.JSONException
import org.json.JSONObject

object Api {

    /**
     * Initial per-attempt timeout in milliseconds that is passed to DefaultRetryPolicy; 50000 is
     * 50 seconds.
     */
    private var MY_SOCKET_TIMEOUT_MS = 50000

    /**
     * Prefix for every log tag written here, which gives tags such as "Api Request" and "Api
     * response".
     */
    var TAG = "Api"
    /**
     * common method to make POST request
     */
    fun postMethod(input: ApiInput, apiResponseCallback: ApiResponseCallback) {
        // This line runs before the connectivity check, so requests that are never sent still
        // appear in the log.
        showLog("$TAG Request", "${input.url} ${input.jsonObject} ${input.headers}")

        if (isNetworkConnected(input.context)) {

            // The anonymous subclass exists only to override getHeaders. The listeners below run
            // asynchronously after Volley completes the request, which is after postMethod has
            // returned.
            val jsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, input.url, input.jsonObject,
                Response.Listener { response ->
                    showLog("$TAG response", "${input.url} $response")
                    apiResponseCallback.setResponseSuccess(response)
                    // Volley's success listener gets only the parsed body, so the status is
                    // recorded as the literal "200" even when the server answered with another 2xx
                    // code such as 201.
                    ApiDataDialog(input.context!!).record(input.url, "POST", input.jsonObject, input.headers, "200", response.toString())
                }, Response.ErrorListener { error ->

                    if (error.networkResponse != null) {
                        // networkResponse is set only when the server actually replied, for
                        // example a 500 with an error body. The body bytes are decoded with the
                        // platform default charset.
                        Log.d("Server Error:" + input.url, "" + String(error.networkResponse.data))
                        ApiDataDialog(input.context!!).record(input.url, "POST", input.jsonObject, input.headers, error.networkResponse.statusCode.toString(), String(error.networkResponse.data))
                    }
                    // The branch order matters. In Volley, NoConnectionError is a subclass of
                    // NetworkError, so testing it here first makes it report
                    // no_internet_connection instead of network_error. Each branch sends at most
                    // one message, and none when context is null.
                    if (error is TimeoutError || error is NoConnectionError) {
                        input.context?.getString(R.string.no_internet_connection)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is AuthFailureError) {
                        // Volley raises AuthFailureError for 401 and 403 responses, and this
                        // branch reports it as an expired session.
                        input.context?.getString(R.string.session_expired)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is ServerError) {

                        // This branch catches the remaining HTTP error statuses, such as a 404 or
                        // a 500, because Volley's ClientError is a subclass of ServerError.
                        input.context?.getString(R.string.server_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is NetworkError) {
                        // Only NetworkError cases that are not NoConnectionError reach this
                        // branch.
                        input.context?.getString(R.string.network_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is ParseError) {
                        // JsonObjectRequest raises ParseError when the response body cannot be
                        // parsed as a JSON object.
                        input.context?.getString(R.string.parsing_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }
                    } else {
                        // Any other VolleyError falls back to the generic network message, so
                        // every failure still produces a reply when context is non-null.
                        input.context?.getString(R.string.network_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }
                    }

                }) {


                // Supplied headers replace the base request's headers entirely rather than merging
                // with them. They are copied into a new HashMap, so the request holds its own map.
                override fun getHeaders(): MutableMap<String, String> {

                    // below line we have to override the headers to set the parameters that we passed earlier.
                    val requestHeaders: MutableMap<String, String>
                    if (input.headers != null) {
                        requestHeaders = HashMap()
                        for ((key, value) in input.headers!!) {
                            requestHeaders[key] = value
                        }
                    } else {
                        // When no headers are supplied, this uses whatever the base
                        // JsonObjectRequest returns.
                        requestHeaders = super.getHeaders()
                    }
                    // at last we are returning our headers.
                    return requestHeaders
                }
            }

            // With Volley's default of one retry and a backoff multiplier of 1, the timeout grows
            // by timeout × multiplier. The first attempt therefore waits up to 50000 ms and the
            // retry up to 100000 ms.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            showLog("$TAG Request", input.toString())

            // below line is to add the request to the queue.
            AppController.getInstance().addrequestToQueue(jsonObjectRequest)

        } else {

            // This offline reply is synchronous and dereferences context with !!, while the error
            // branches above skip the callback when context is null.
            apiResponseCallback.setErrorResponse(input.context!!.getString(R.string.no_internet_connection))
        }
    }

    /**
     * common method to make GET request
     */

    fun getMethod(input: ApiInput, apiResponseCallback: ApiResponseCallback) {

        // Same flow as postMethod, but with Request.Method.GET. input.jsonObject is still handed
        // to JsonObjectRequest as the request body argument.
        showLog("$TAG Request", "${input.url} ${input.jsonObject} ${input.headers}")
        if (isNetworkConnected(input.context)) {

            val jsonObjectRequest = object : JsonObjectRequest(Request.Method.GET, input.url,
                input.jsonObject, Response.Listener { response ->
                    apiResponseCallback.setResponseSuccess(response)
                    showLog("$TAG Response", "${input.url} $response")
                    // Here the success callback runs before the response is logged, which is the
                    // reverse of postMethod. The status is again recorded as the literal "200".
                    ApiDataDialog(input.context!!).record(input.url, "GET", input.jsonObject, input.headers, "200", response.toString())
                }, Response.ErrorListener { error ->

                    if (error.networkResponse != null) {
                        Log.d("Server Error:" + input.url, "" + String(error.networkResponse.data))
                        // Error replies are recorded with their real status code as text, for
                        // example "404", together with the server's body.
                        ApiDataDialog(input.context!!).record(input.url, "GET", input.jsonObject, input.headers, error.networkResponse.statusCode.toString(), String(error.networkResponse.data))
                    }
                    // Uses the same mapping and branch order as postMethod, so NoConnectionError
                    // is tested before its parent NetworkError.
                    if (error is TimeoutError || error is NoConnectionError) {
                        input.context?.getString(R.string.no_internet_connection)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is AuthFailureError) {
                        input.context?.getString(R.string.session_expired)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is ServerError) {

                        input.context?.getString(R.string.server_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is NetworkError) {
                        input.context?.getString(R.string.network_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }

                    } else if (error is ParseError) {
                        input.context?.getString(R.string.parsing_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }
                    } else {
                        input.context?.getString(R.string.network_error)?.let {
                            apiResponseCallback.setErrorResponse(it)
                        }
                    }

                }) {


                // Same header rule as postMethod: a non-null input.headers replaces the defaults,
                // and null falls back to the base request.
                override fun getHeaders(): MutableMap<String, String> {

                    val requestHeaders: MutableMap<String, String>
                    if (input.headers != null) {
                        requestHeaders = HashMap()
                        for ((key, value) in input.headers!!) {
                            requestHeaders[key] = value
                        }
                    } else {
                        requestHeaders = super.getHeaders()
                    }
                    return requestHeaders
                }
            }
            // Same 50-second initial timeout and default retry count as postMethod.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            showLog("$TAG Request", input.toString())

            // below line is to add
            // the request to the queue.
            AppController.getInstance().addrequestToQueue(jsonObjectRequest)

        } else {

            // The offline reply is sent synchronously, before any request exists.
            apiResponseCallback.setErrorResponse(input.context!!.getString(R.string.no_internet_connection))
        }
    }


    /**
     * common method to make POST request using data parts
     */

    fun postDataPartMethod(input: ApiInput, apiResponseCallback: ApiResponseCallback) {

        // Logs the text fields and the DataPart map rather than a JSON body, because this request
        // is multipart.
        showLog("$TAG Request", "${input.url} ${input.paramsData} ${input.paramsImg} ${input.headers}")

        if (isNetworkConnected(input.context)) {

            // VolleyMultipartRequest delivers the raw NetworkResponse instead of parsed JSON, so
            // parsing, and its failure handling, happen inside this listener.
            val multipartRequest = object : VolleyMultipartRequest(Request.Method.POST, input.url, Response.Listener { response ->
                try {
                    // The raw bytes are decoded with the platform default charset before being
                    // parsed as JSON.
                    // A body that is not a JSON object throws JSONException, which the caller gets
                    // as a parsing error.
                    val jsonObjectResult = JSONObject(String(response.data))
                    showLog("$TAG response", "${input.url} $jsonObjectResult")
                    // Only a body that parses reaches setResponseSuccess, and the record call
                    // after it reuses the parsed object's text.
                    apiResponseCallback.setResponseSuccess(jsonObjectResult)
                    // The form fields are logged as a JSONObject built from paramsData, if any.
                    ApiDataDialog(input.context!!).record(input.url, "POST", input.paramsData?.let { JSONObject(it) }, input.headers, "200", jsonObjectResult.toString())

                } catch (e: JSONException) {
                    e.printStackTrace()
                    // Volley treated this reply as a success, so this is the one path where a 2xx
                    // response ends as an error. Nothing is passed to ApiDataDialog.record for it.
                    input.context?.getString(R.string.parsing_error)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }
                }
            }, Response.ErrorListener { error ->

                if (error.networkResponse != null) {
                    // As in the JSON methods, only replies that carry a networkResponse are logged
                    // and recorded. paramsData is turned into a JSONObject for the record.
                    Log.d("Server Error:" + input.url, "" + String(error.networkResponse.data))
                    // Logging this error also needs a non-null context.
                    ApiDataDialog(input.context!!).record(input.url, "POST", input.paramsData?.let { JSONObject(it) }, input.headers, error.networkResponse.statusCode.toString(), String(error.networkResponse.data))
                }

                // Same error mapping and order as postMethod.
                if (error is TimeoutError || error is NoConnectionError) {
                    input.context?.getString(R.string.no_internet_connection)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }

                } else if (error is AuthFailureError) {
                    input.context?.getString(R.string.session_expired)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }

                } else if (error is ServerError) {

                    input.context?.getString(R.string.server_error)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }

                } else if (error is NetworkError) {
                    input.context?.getString(R.string.network_error)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }

                } else if (error is ParseError) {
                    input.context?.getString(R.string.parsing_error)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }
                } else {
                    input.context?.getString(R.string.network_error)?.let {
                        apiResponseCallback.setErrorResponse(it)
                    }
                }

            }) {
                // The signature returns the read-only Map that VolleyMultipartRequest's getHeaders
                // declares. The copy-or-fallback rule is the same as in the JSON methods.
                override fun getHeaders(): Map<String, String> {

                    val requestHeaders: MutableMap<String, String>
                    if (input.headers != null) {
                        requestHeaders = HashMap()
                        for ((key, value) in input.headers!!) {
                            requestHeaders[key] = value
                        }
                    } else {
                        requestHeaders = super.getHeaders()
                    }
                    return requestHeaders
                }

                // The annotation matches Volley's Request.getParams, which is declared to throw
                // AuthFailureError. paramsData is returned as is, including when it is null.
                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String>? {
                    return input.paramsData
                }

                // Hands paramsImg, which may be null, to VolleyMultipartRequest as its DataPart
                // entries.
                override fun getByteData(): Map<String, DataPart>? {
                    return input.paramsImg
                }
            }


            multipartRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            // Enqueued without the input.toString() log that the two JSON methods write.
            AppController.getInstance().addrequestToQueue(multipartRequest)


        } else {

            // When offline, this branch reports no connection synchronously, the same way as the
            // JSON methods.
            apiResponseCallback.setErrorResponse(input.context!!.getString(R.string.no_internet_connection))
        }
    }


}
