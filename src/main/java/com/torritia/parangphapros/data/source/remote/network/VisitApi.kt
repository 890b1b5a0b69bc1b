package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.VisitResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * API contract for Visit operations.
 */
interface VisitApi {

    /**
     * Reads visits for one employee between two date strings sent as given; UploadApi.upload POSTs
     * to this same path, so only the method and query tell them apart.
     */
    @GET("/api/android/visit-list")
    suspend fun getVisitList(
        @Header("Authorization") token: String,
        @Query("employeeId") employeeId: Long,
        @Query("visitDateFrom") visitDateFrom: String,
        @Query("visitDateTo") visitDateTo: String
    ): Response<List<VisitResponseItem>>
}
