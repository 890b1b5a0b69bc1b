/*
 * Lets a single request override the chain's connect and read timeouts through CONNECT_TIMEOUT and
 * READ_TIMEOUT headers, given in whole seconds. Both control headers are stripped before the
 * request goes further down the chain.
 */
package com.torritia.parangphapros.di.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val baseRequest: Request = chain.request()

        // Defaults converted from milliseconds to seconds to match the header values
        var connectionTimeout = chain.connectTimeoutMillis() / 1000
        // Integer division truncates, so a 1500 ms default becomes 1 second.
        var readTimeout = chain.readTimeoutMillis() / 1000

        val connect = baseRequest.header(CONNECT_TIMEOUT)
        val write = baseRequest.header(READ_TIMEOUT)

        // A non-numeric header value makes toInt throw NumberFormatException, which fails the
        // call.
        connectionTimeout = if (!connect.isNullOrBlank())
            connect.toInt()
        else connectionTimeout

        readTimeout = if (!write.isNullOrBlank())
            write.toInt()
        else readTimeout

        val request: Request = baseRequest.newBuilder().also {
            it.removeHeader(CONNECT_TIMEOUT)
            it.removeHeader(READ_TIMEOUT)
        }.build()

        return chain
            .withConnectTimeout(connectionTimeout, TimeUnit.SECONDS)
            .withReadTimeout(readTimeout, TimeUnit.SECONDS)
            .proceed(request)

    }
}
