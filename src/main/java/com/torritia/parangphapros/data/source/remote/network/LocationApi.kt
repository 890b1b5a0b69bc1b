/*
 * Retrofit endpoints for master locations, paged 500 at a time and sorted by id, either for all
 * locations or filtered by employee. page has no default, so the caller must supply each page
 * number.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.Location
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LocationApi {

	/**
	 * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
	 * of its host root.
	 */
	@GET("api/locations")
	suspend fun getMasterLocation(
		@Header("Authorization") token: String,
		@Query("page") page: Int,
		@Query("size") size: Int = 500,
		@Query("sort") sort: List<String> = listOf("id", "asc")
	) : Response<List<Location>>

	/**
	 * Same as getMasterLocation, with an added employeeId.equals filter.
	 */
	@GET("api/locations")
	suspend fun getMasterLocationByAreaIds(
		@Header("Authorization") token: String,
		@Query("page") page: Int,
		@Query("size") size: Int = 500,
		@Query("employeeId.equals") employeeId: Long,
		@Query("sort") sort: List<String> = listOf("id", "asc")
	) : Response<List<Location>>

}
