/*
 * Sets up the application: onCreate stores the instance for getInstance and registers the
 * notification channel, and addrequestToQueue sends each request through one lazily created Volley
 * queue.
 */
package com.ev.standoutfit.others

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.ev.standoutfit.R

/**
 * The application: keeps the one Volley queue that every request goes through, and creates at
 * start the notification channel that the local notifications are posted to.
 */
class AppController : Application() {

    companion object {
        /**
         * getInstance before onCreate has run throws, because this lateinit field is still unset.
         */
        private lateinit var mInstance: AppController

        fun getInstance(): AppController {
            return mInstance
        }
    }

    private var requestQueue: RequestQueue? = null

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // Notification channels exist only from API 26, so older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.notification_channel_id),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    fun <T> addrequestToQueue(request: Request<T>) {
        // The queue is made on the first request and built from the application context, so it
        // does not hold on to any activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(applicationContext)
        }
        requestQueue!!.add(request)
    }
}
