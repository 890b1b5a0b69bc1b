/*
 * Retrofit endpoints for products: a list filtered by division ids, and a recommendation for a
 * single pair of product and customer.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.ProductRecommendationResponse
import com.torritia.parangphapros.data.source.remote.response.ProductResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ProductApi {

	/**
	 * divisionIds is sent as repeated divisionId.in parameters. An empty list sends none of them,
	 * so the division filter is left out and only paging and sort apply.
	 */
	@GET("/api/products")
	suspend fun getProductList(
		@Header("Authorization") token: String,
		@Query("divisionId.in") divisionIds: List<Long>,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000,
		@Query("sort") sort: List<String> = listOf("id", "asc")
	) : Response<List<ProductResponseItem>>

	/**
	 * Returns a single recommendation object rather than a list, keyed by both productId and
	 * customerId.
	 */
	@GET("/api/products/recommendation")
	suspend fun getProductRecommendation(
		@Header("Authorization") token: String,
		@Query("productId") productId: Long,
		@Query("customerId") customerId: Long
	) : Response<ProductRecommendationResponse>

}
