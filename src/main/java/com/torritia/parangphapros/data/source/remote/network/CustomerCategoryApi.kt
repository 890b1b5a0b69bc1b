/*
 * Retrofit call for customer categories. The Kotlin parameter limit is sent as the size query, and
 * the token string travels unchanged in the Authorization header of each page request.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.CustomerCategory
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CustomerCategoryApi {

	/**
	 * One page of customer categories, [limit] per page; the x-total-count header gives the
	 * total, so callers fetch the later pages themselves.
	 */
	@GET("/api/customer-categories")
	suspend fun getCategory(
		@Header("Authorization") token: String,
		@Query("page") page: Int = 0,
		@Query("size") limit: Int = 2000,
	): Response<List<CustomerCategory>>

}
