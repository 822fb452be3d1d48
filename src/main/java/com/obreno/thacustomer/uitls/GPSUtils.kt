/*
 * A process-wide singleton around LocationManager. It tells whether GPS or network location is on
 * and returns the freshest cached fix without requesting any updates.
 */
package com.obreno.thacustomer.uitls

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/** Reads the device's last known location from the location providers. */
class GPSUtils private constructor(context: Context) {

    /**
     * The application context is used, so the singleton never holds an activity.
     */
    private val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun isLocationProviderEnabled(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    /** The newest last-known fix of the enabled providers, or null without permission or fix. */
    @SuppressLint("MissingPermission")
    fun getLocation(): Location? = try {
        // Only enabled providers are asked, and those with no cached fix drop out. The fix with
        // the largest timestamp wins, and an empty list gives null.
        locationManager.getProviders(true).mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    } catch (e: SecurityException) {
        // Reached when location permission is missing.
        null
    }

    companion object {
        @Volatile
        private var instance: GPSUtils? = null

        /**
         * Double-checked locking: the volatile field lets the fast path skip the lock, and the
         * second check stops two threads from each creating an instance. Contexts passed after the
         * first call are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): GPSUtils =
            instance ?: synchronized(this) { instance ?: GPSUtils(context).also { instance = it } }
    }
}
