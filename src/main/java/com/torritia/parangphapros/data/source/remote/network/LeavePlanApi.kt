/*
 * Retrofit endpoint that loads an employee's leave plans for a single leave date, which is passed
 * as a string in whatever format the caller supplies.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.LeavePlanResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LeavePlanApi {

	@GET("/api/android/leave-plans")
	suspend fun getLeavePlanList(
		@Header("Authorization") token: String,
		@Query("employeeId") employeeId: Long,
		@Query("leaveDate") leaveDate: String
	): Response<List<LeavePlanResponse>>

}
