/*
 * Retrofit call for customer channels. With no page or size given, it asks for page 0 with up to
 * 2000 rows, and callers read the status, headers and body from the returned Response.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.Channel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ChannelApi {

	/**
	 * One page of customer channels; the x-total-count header gives the total, so callers fetch
	 * the later pages themselves.
	 */
	@GET("/api/channels")
	suspend fun getChannel(
		@Header("Authorization") token: String,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000,
	): Response<List<Channel>>

}
