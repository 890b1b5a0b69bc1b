/*
 * Adds a client version header to each outgoing request. Its value comes from the request's own
 * VERSION_CODE header if present, otherwise from a fixed fallback, and the source header is not
 * removed.
 */
package com.torritia.parangphapros.di.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * [HeaderVersionCodeInterceptor] := Add header version code to request.
 *
 */
class HeaderVersionCodeInterceptor : Interceptor {

    companion object {
        const val VERSION_CODE = "X-Client-Version-Code"
        const val CUSTOM_VERSION_CODE = "VERSION_CODE"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val version = originalRequest.header(CUSTOM_VERSION_CODE)
        val requestBuilder = originalRequest.newBuilder()
        if (version != null) {
            // A VERSION_CODE header of 300 gives the value 300-android.
            requestBuilder.addHeader(VERSION_CODE, "$version-android")

        } else {
            requestBuilder.addHeader(VERSION_CODE, "252-android")
        }
        return chain.proceed(requestBuilder.build())
    }
}
