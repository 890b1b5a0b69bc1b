/*
 * Fetches dashboard figures for an employee over a from-to range, and a list of Metabase dashboard
 * URLs. Each method builds its own NetworkResponseResource. Its createCall forwards the arguments
 * to DashboardApi, its handleSuccessRequest turns the body into ApiResponse, and asFlow returns
 * the result as a Flow. The two methods share only the injected context and API, so they can be
 * called in any order.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.DashboardApi
import com.torritia.parangphapros.data.source.remote.response.DashboardResponse
import com.torritia.parangphapros.data.source.remote.response.MetabaseDashboardUrlResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteDashboardDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dashboardApi: DashboardApi
) {
    suspend fun getDashboardData(token: String, employeeId: Long, from: String, to: String): Flow<ApiResponse<DashboardResponse>> =
        object : NetworkResponseResource<DashboardResponse, DashboardResponse>(context) {
            override suspend fun createCall(): Response<DashboardResponse> {
                // from and to are passed through as strings unchanged, so their format is set by
                // the API.
                return dashboardApi.getDashboardData(token, employeeId, from, to)
            }

            override suspend fun handleSuccessRequest(response: Response<DashboardResponse>): ApiResponse<DashboardResponse> {
                val dataResponse = response.body()
                // Only a null body gives Empty. Any non-null dashboard object, even one with empty
                // fields, is a Success.
                return if (dataResponse != null) {
                    ApiResponse.Success(dataResponse)
                } else {
                    ApiResponse.Empty
                }
            }
        }.asFlow()

    suspend fun getMetabaseUrl(token: String): Flow<ApiResponse<List<MetabaseDashboardUrlResponse>>> = object : NetworkResponseResource<List<MetabaseDashboardUrlResponse>, List<MetabaseDashboardUrlResponse>>(context) {
        override suspend fun createCall(): Response<List<MetabaseDashboardUrlResponse>> {
            return dashboardApi.getMetabaseUrl(token)
        }

        override suspend fun handleSuccessRequest(response: Response<List<MetabaseDashboardUrlResponse>>): ApiResponse<List<MetabaseDashboardUrlResponse>> {
            val dataResponse = response.body()
            // Unlike the dashboard call, an empty list also counts as Empty here.
            return if (dataResponse != null && dataResponse.isNotEmpty()) {
                ApiResponse.Success(dataResponse)
            } else {
                ApiResponse.Empty
            }
        }
    }.asFlow()
}
