/*
 * Reads the active network and then its capabilities from ConnectivityManager, and reports true
 * only when that network declares internet access.
 */
package com.torritia.parangphapros.service

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Answers whether the device has a network that can reach the internet, whether over Wi-Fi,
 * mobile data or ethernet.
 */
class WifiService @Inject constructor(private val connectivityManager: ConnectivityManager) {

    /**
     * False when there is no active network, or when the active one offers no internet access.
     */
    fun isOnline(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // This is the capability the network declares, not a checked connection, so a network that
        // has not been validated still counts as online.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
