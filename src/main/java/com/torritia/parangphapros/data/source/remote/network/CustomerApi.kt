/*
 * Retrofit endpoint that lists an employee's customers, with paging, sorting and an active filter
 * filled in by default values.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.CustomerResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface CustomerApi {

	/**
	 * Sends a READ_TIMEOUT header of 300 rather than AbsentApi's 60. The sort list becomes
	 * repeated sort=id&sort=asc parameters, and active=true is sent unless the caller overrides
	 * it.
	 */
	@GET("/api/android/customers")
	@Headers("READ_TIMEOUT:300")
	suspend fun getCustomer(
		@Header("Authorization") token: String,
		@Query("employeeId") employeeId: Long,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000,
		@Query("sort") sort: List<String> = listOf("id", "asc"),
		@Query("active") active: Boolean = true
	) : Response<List<CustomerResponseItem>>

}
