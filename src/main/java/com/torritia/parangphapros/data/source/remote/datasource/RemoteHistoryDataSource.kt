/*
 * Fetches one page of visit history for a customer, optionally bounded by start and end dates. The
 * caller picks the page. Each call makes a single request with no further paging and returns the
 * list through ApiResponse as a Flow.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.HistoryApi
import com.torritia.parangphapros.data.source.remote.response.VisitHistoryResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteHistoryDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val historyApi: HistoryApi
) {
    suspend fun getAllVisitHistory(token: String, customerCode: String, startDate: String?, endDate: String?, page: Int): Flow<ApiResponse<List<VisitHistoryResponse>>> =
        object : NetworkResponseResource<List<VisitHistoryResponse>, List<VisitHistoryResponse>>(context) {
            override suspend fun createCall(): Response<List<VisitHistoryResponse>> {
                // startDate and endDate may be null and are forwarded unchanged, together with the
                // caller's page number.
                return historyApi.getAllVisitHistory(token, customerCode, startDate, endDate, page)
            }

            override suspend fun handleSuccessRequest(response: Response<List<VisitHistoryResponse>>): ApiResponse<List<VisitHistoryResponse>> {
                val dataResponse = response.body()
                // A null body and an empty page both give Empty, so a page with no visits is never
                // reported as an empty Success.
                return if (dataResponse != null && dataResponse.isNotEmpty()) {
                    ApiResponse.Success(dataResponse)
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()
}
