package com.torritia.parangphapros.data.source.remote.network

import com.torritia.parangphapros.data.source.remote.response.SalesmanSupportingFileResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * API contract for Salesman Supporting Files.
 */
interface SalesmanSupportingFilesApi {
    // Filtered by divisionAccessibilities.in
    @GET("/api/salesman-supporting-files")
    suspend fun getAllSupportingFiles(
        @Header("Authorization") token: String,
        @Query("divisionAccessibilities.in") userDivisionIds: List<Long>,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 2000
    ): Response<List<SalesmanSupportingFileResponse>>
}
