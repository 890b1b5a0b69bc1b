/*
 * Declares Retrofit endpoints for employee absences: one returns the absence dates that still need
 * a reason, as plain strings, and the other fetches the list of absence reasons to choose from.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.AbsentReasonResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface AbsentApi {

	@GET("/api/employee-absents:needReasons")
	@Headers("READ_TIMEOUT:60")
	suspend fun getAbsentDate(
		@Header("Authorization") token: String,
		@Query("employeeId") employeeId: Long
	): Response<List<String>>

	/**
	 * The default page 0 with size 2000 fetches the reasons in a single request.
	 */
	@GET("/api/employee-absent-reasons")
	suspend fun getAbsentReason(
		@Header("Authorization") token: String,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000
	) : Response<List<AbsentReasonResponse>>

}
