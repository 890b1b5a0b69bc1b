package com.torritia.parangphapros.di.interceptor

import com.torritia.parangphapros.service.WifiService
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor for checking the availability of network connectivity before
 * each request.
 *
 * @property wifiService Service for checking connectivity.
 */
class ConnectivityInterceptor(
    private val wifiService: WifiService,
) : Interceptor {

    /**
     * Offline is reported as a SocketTimeoutException, so callers handle it the same way as a
     * timed-out request.
     */
    @Throws(SocketTimeoutException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs before proceeding; when offline, no network call is attempted at all.
        return if (!wifiService.isOnline()) throw SocketTimeoutException() else chain.proceed(chain.request())
    }
}
