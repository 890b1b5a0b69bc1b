/*
 * Adds a fixed client-type header to every request passing through the chain, leaving any existing
 * header of that name in place.
 */
package com.torritia.parangphapros.di.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    companion object {
        const val CLIENT_TYPE = "X-App-Client"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader(
            CLIENT_TYPE,
            "android",
        )

        return chain.proceed(requestBuilder.build())
    }

}
