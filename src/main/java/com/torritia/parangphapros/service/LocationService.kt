/*
 * A guard flag makes listening start once, and all LocationManager work runs on the main looper
 * through mainHandler. requestLocation sets the flag and posts startUpdates, which registers with
 * each provider, keeps the flag only if some provider accepted, and publishes the newest cached
 * fix. Later fixes arrive in onLocationChanged. onUnbind and onDestroy call stopUpdates, which
 * drops a still queued start and removes the listener. The LiveData sits in the companion, so its
 * last fix outlives any one service object.
 */
package com.torritia.parangphapros.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Bound service that follows the device's position through the platform LocationManager, from
 * the GPS and network providers, and publishes every fix in [location] for all bound screens.
 * Updates stop when the last screen unbinds.
 */
class LocationService : Service(), LocationListener {

    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by requestLocation before the start is posted, so repeat calls in between return early;
     * volatile because requestLocation may run off the main thread.
     */
    @Volatile
    private var isRequesting = false

    private val locationManager: LocationManager
        get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    inner class LocalBinder : Binder() {
        fun getService(): LocationService = this@LocationService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onUnbind(intent: Intent?): Boolean {
        stopUpdates()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        stopUpdates()
        super.onDestroy()
    }

    /**
     * Starts listening on the GPS and network providers and publishes the newest last known fix.
     * It may be called from any thread and as often as wanted: once listening, further calls do
     * nothing. Without a location permission nothing starts, so a later call can try again.
     */
    fun requestLocation() {
        if (isRequesting || !hasLocationPermission()) return
        isRequesting = true
        mainHandler.post { startUpdates() }
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates() {
        val manager = locationManager
        var registered = false
        var lastKnown: Location? = null
        // Each provider is tried on its own, so a device without GPS or without a network provider
        // still registers the other.
        for (provider in PROVIDERS) {
            try {
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper())
                registered = true
                val last = manager.getLastKnownLocation(provider)
                // Keeps the newer of the providers' cached fixes by time: with a GPS fix at time
                // 1000 and a network fix at 1500, the network fix is published.
                if (last != null && (lastKnown == null || last.time > lastKnown.time)) lastKnown = last
            } catch (e: SecurityException) {
                // Permission was revoked in between; the next call tries again.
            } catch (e: IllegalArgumentException) {
                // The device has no such provider.
            }
        }
        // If no provider registered, the flag drops back to false so a later requestLocation can
        // try again.
        isRequesting = registered
        // This runs on the main thread, so value is set directly; onLocationChanged uses
        // postValue, which works from any thread.
        lastKnown?.let { _location.value = it }
    }

    private fun stopUpdates() {
        // Removes a startUpdates still waiting in the queue, so it cannot register the listener
        // after the last screen has unbound.
        mainHandler.removeCallbacksAndMessages(null)
        locationManager.removeUpdates(this)
        isRequesting = false
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    override fun onLocationChanged(location: Location) {
        _location.postValue(location)
    }

    @Deprecated("Kept for platforms below API 29, where it is abstract")
    override fun onStatusChanged(provider: String?, status: Int, extras: android.os.Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    companion object {
        private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        /**
         * At most one update about every 5000 ms per provider, with no distance threshold, so a
         * device that stays still keeps reporting.
         */
        private const val MIN_TIME_MS = 5_000L
        private const val MIN_DISTANCE_M = 0f

        private val _location = MutableLiveData<Location?>()

        /** The latest fix from any provider, shared by every screen; null until the first fix. */
        val location: LiveData<Location?> = _location
    }
}
