/*
 * Checks the connection and, when it is missing, blocks the screen until the user retries.
 */
package com.ev.standoutfit.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import com.ev.standoutfit.R

object NetworkUtils {

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context counts as offline.
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        // This reports only a connected active network, not that the server answers.
        return info != null && info.isConnected
    }

    /**
     * Tells that there is no connection; its one button starts the screen again, which checks
     * again.
     */
    fun noNetworkDialog(activity: Activity) {
        // Not cancelable, so retry is the only way out.
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.no_internet_connection))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.dialog_retry)) { dialog, _ ->
                dialog.dismiss()
                // The activity goes through its lifecycle again, so its own check decides whether
                // the dialog returns.
                activity.recreate()
            }
            .show()
    }
}
