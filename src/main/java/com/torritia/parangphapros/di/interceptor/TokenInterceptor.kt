/*
 * Attaches the stored bearer token to outgoing requests, first renewing it through a synchronous
 * login call when it is about to expire. The token and credentials are read from the app's
 * DataStore on each request, and a renewed token is written back so later requests use it. Any
 * failure during renewal is swallowed, and the request proceeds with whatever token was last
 * known.
 */
package com.torritia.parangphapros.di.interceptor

import android.content.Context
import com.auth0.android.jwt.JWT
import com.torritia.parangphapros.data.source.remote.network.LoginApi
import com.torritia.parangphapros.data.source.remote.request.BodyLogin
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.service.WifiService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TokenInterceptor(
    val ctx: Context,
    private val wifiService: WifiService,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Blocks the calling OkHttp thread until the first DataStore snapshot is available.
        val stp = runBlocking {
            ctx.datastore.data.first()
        }
        var token = stp[DataStoreUtils.TOKEN]
        val username = stp[DataStoreUtils.USERNAME].orEmpty()
        val password: String? = stp[DataStoreUtils.PASSWORD]
        try {
            val passwordData = password.orEmpty()
            // Requests whose URL contains authenticate skip renewal, so the login endpoint itself
            // does not trigger another login.
            if (request.url.toString()
                    .contains("authenticate", ignoreCase = true)
                    .not()
            ) {
                // A fresh client and Retrofit instance are built on each renewal; that client does
                // not include this interceptor, so the renewal call cannot recurse into it.
                val api = createRetrofit(createOkHttpClient()).create(
                    LoginApi::class.java,
                )
                val jwtToken = token?.replace("Bearer ", "", ignoreCase = true)
                val jwt = jwtToken?.let { JWT(it) }
                // Refresh the stored token when it expires within the leeway
                if (jwt != null && jwt.isExpired(5)) {
                    val loginResponse = api.refreshTokenSync(
                        BodyLogin(
                            username = username,
                            password = passwordData,
                            rememberMe = true,
                        ),
                    ).execute().body()
                    // A null body, such as from an error response, leaves the old token in use.
                    if (loginResponse != null) {
                        val newToken = loginResponse.idToken
                        runBlocking {
                            DataStoreUtils.write(
                                ctx,
                                DataStoreUtils.TOKEN,
                                "Bearer $newToken",
                            )
                        }
                        token = "Bearer $newToken"
                    }
                }
            }
        } catch (_: Exception) {
        }

       // Removing before adding replaces any Authorization header the caller already set.
       return if (token != null) {
            val requestBuilder = request.newBuilder()
            requestBuilder.removeHeader(AUTHORIZATION)
            requestBuilder.addHeader(AUTHORIZATION, token)
            request = requestBuilder.build()
            chain.proceed(request)
        } else {
            // With no stored token the request is sent unchanged.
            chain.proceed(chain.request())
        }
    }

    private fun createRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://api.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HeaderVersionCodeInterceptor())
            .addInterceptor(ConnectivityInterceptor(wifiService))
            .addInterceptor(TimeoutInterceptor())
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .build()
    }
}
