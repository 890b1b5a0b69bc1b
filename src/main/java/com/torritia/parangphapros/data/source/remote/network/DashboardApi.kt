/*
 * Retrofit endpoints for the dashboard: dashboard data for one employee over a from/to range, and
 * a dashboard search that returns URL responses.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.DashboardResponse
import com.torritia.parangphapros.data.source.remote.response.MetabaseDashboardUrlResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DashboardApi {

	/**
	 * from and to are sent as plain strings, so the caller decides their format.
	 */
	@GET("/api/android/dashboard")
	suspend fun getDashboardData(
		@Header("Authorization") token: String,
		@Query("employeeId") employeeId: Long,
		@Query("from") from: String,
		@Query("to") to: String,
	): Response<DashboardResponse>

	/**
	 * Callers that omit query search with the fixed default value.
	 */
	@GET("/api/_search/dashboards")
	suspend fun getMetabaseUrl(
		@Header("Authorization") token: String,
		@Query("query") query: String = "MA"
	): Response<List<MetabaseDashboardUrlResponse>>

}
