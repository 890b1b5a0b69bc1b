/*
 * Two holiday queries on the same endpoint that differ only in the direction of their date
 * filters; each loads up to 2000 rows from page 0.
 */
package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.HolidayResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface HolidayApi {

	/**
	 * Matches holidays that lie fully inside the window: they start on or after dateStart and end
	 * on or before dateEnd.
	 */
	@GET("/api/holidays")
	suspend fun getHolidaysDateInRange(
		@Header("Authorization") token: String,
		@Query("dateEnd.lessThanOrEqual") dateEnd: String,
		@Query("dateStart.greaterThanOrEqual") dateStart: String,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000,
	): Response<List<HolidayResponse>>

	/**
	 * The comparisons are flipped, so this matches holidays that start on or before dateStart and
	 * end on or after dateEnd. For example, a window of the 5th to the 10th matches a holiday from
	 * the 3rd to the 12th.
	 */
	@GET("/api/holidays")
	suspend fun getHolidaysDateOutRange(
		@Header("Authorization") token: String,
		@Query("dateEnd.greaterThanOrEqual") dateEnd: String,
		@Query("dateStart.lessThanOrEqual") dateStart: String,
		@Query("page") page: Int = 0,
		@Query("size") size: Int = 2000,
	): Response<List<HolidayResponse>>

}
