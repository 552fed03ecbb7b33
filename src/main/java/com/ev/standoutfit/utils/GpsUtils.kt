/*
 * Tells the caller through OnGpsListener whether location can be used. When the GPS or network
 * provider is already on, or the settings check passes, the listener gets true at once. When the
 * check fails with a resolvable error, the system dialog is shown and the listener is not called
 * at all. It gets false only when no dialog can be shown.
 */
package com.ev.standoutfit.utils

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Turns the location on: when it is off, the location settings client asks the user to turn it
 * on, and the answer comes back to the activity's onActivityResult with request code 106.
 */
class GpsUtils(private val activity: Activity) {

    /**
     * Callers should treat false as "no dialog could ask" and offer another way, as
     * BaseUtils.gpsEnableRequest does.
     */
    interface OnGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    fun turnGPSOn(listener: OnGpsListener) {
        if (BaseUtils.isGpsEnabled(activity)) {
            listener.gpsStatus(true)
            return
        }
        // High accuracy makes the settings check ask for the stronger location mode, not just any
        // provider.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
        // Listeners tied to the activity are dropped when it stops, so a late result never reaches
        // a stopped screen.
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
            .addOnSuccessListener(activity) { listener.gpsStatus(true) }
            .addOnFailureListener(activity) { e ->
                if (e is ResolvableApiException) {
                    try {
                        // The user's choice is delivered later to onActivityResult.
                        e.startResolutionForResult(activity, BaseUtils.GPS_REQUEST_CODE)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        listener.gpsStatus(false)
                    }
                } else {
                    // Errors that no dialog can resolve end here.
                    listener.gpsStatus(false)
                }
            }
    }
}
