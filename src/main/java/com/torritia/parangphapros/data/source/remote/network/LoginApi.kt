/*
 * Retrofit calls to the authenticate endpoint: a blocking Call for token refresh, a suspending
 * login, and a version check with no body.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.request.BodyLogin
import com.torritia.parangphapros.data.source.remote.response.LoginResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {

	/**
	 * Returns a Call, so it can be executed synchronously where suspending is not possible.
	 */
	@POST("/api/authenticate")
	fun refreshTokenSync(@Body bodyLogin: BodyLogin): Call<LoginResponse>

	@POST("/api/authenticate")
	suspend fun login(@Body bodyLogin: BodyLogin): Response<LoginResponse>

	/**
	 * Posts with no body and a VERSION_CODE header fixed at 0.
	 */
	@Headers("VERSION_CODE:0")
	@POST("/api/authenticate")
	suspend fun checkAppSupportedVersion(): Response<LoginResponse>
	
}
