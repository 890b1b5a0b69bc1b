/*
 * Retrofit endpoint for a customer's check-in/out visit history, filtered by customer code and
 * optional date bounds, and paged ten entries at a time.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.VisitHistoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface HistoryApi {

	/**
	 * A null startDate or endDate drops that filter, because Retrofit omits null query values.
	 * Results come newest first by startVisitTime.
	 */
	@GET("/api/call-plan-check-inout-histories")
	suspend fun getAllVisitHistory(
		@Header("Authorization") token: String,
		@Query("customerCode.equals") customerCode: String,
		@Query("callPlanVisitDate.greaterThanOrEqual") startDate: String?,
		@Query("callPlanVisitDate.lessThanOrEqual") endDate: String?,
		@Query("page") page: Int,
		@Query("size") size: Int = 10,
		@Query("sort") sort: String = "startVisitTime,desc"
	): Response<List<VisitHistoryResponse>>

}
