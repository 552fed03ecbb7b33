package com.ev.standoutfit.network.local

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's own log of API calls: record stores one request and its reply in a private
 * preferences file, keeping the latest MAX_ENTRIES. It is called right after a reply has been
 * delivered, so it never throws.
 */
class ApiDataDialog(private val context: Context) {

    companion object {
        private const val PREFS = "ApiLog"
        private const val KEY = "calls"
        private const val MAX_ENTRIES = 50
    }

    fun record(url: String?, method: String, body: JSONObject?, headers: Map<String, String>?, statusCode: String, response: String) {
        try {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            // A stored value that is not a JSON array throws into the catch, so that call is not
            // recorded and the stored log stays as it was.
            val old = JSONArray(prefs.getString(KEY, "[]") ?: "[]")
            val entry = JSONObject()
            entry.put("time", System.currentTimeMillis())
            entry.put("url", url ?: "")
            entry.put("method", method)
            entry.put("body", body?.toString() ?: "")
            // Headers are kept as a JSON string inside the entry, and as "" when null.
            entry.put("headers", if (headers != null) JSONObject(headers).toString() else "")
            entry.put("status", statusCode)
            entry.put("response", response)
            val calls = JSONArray()
            // Keeps the newest MAX_ENTRIES - 1 old entries so that, with the new one, at most
            // MAX_ENTRIES remain. With 50 stored, indexes 1 to 49 are copied and the entry makes
            // 50 again.
            for (i in maxOf(0, old.length() - MAX_ENTRIES + 1) until old.length()) {
                calls.put(old.get(i))
            }
            calls.put(entry)
            prefs.edit().putString(KEY, calls.toString()).apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
