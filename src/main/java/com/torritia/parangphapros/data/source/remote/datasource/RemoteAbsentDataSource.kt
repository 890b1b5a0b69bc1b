/*
 * Fetches absent reasons and an employee's absent dates as flows of ApiResponse. Each request goes
 * through an anonymous NetworkResponseResource subclass that supplies the call and maps a
 * successful response. Absent reasons are paged: the x-total-count header of the first response
 * decides how many more pages of 2000 are requested inside the success handler, and all pages are
 * joined into one list. Both methods report an empty result as Empty rather than an empty Success.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.AbsentApi
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.response.AbsentReasonResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class RemoteAbsentDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val absentApi: AbsentApi
) {
    suspend fun getAllAbsentReason(
        token: String
    ): Flow<ApiResponse<List<AbsentReasonResponse>>> {
        return object : NetworkResponseResource<List<AbsentReasonResponse>, List<AbsentReasonResponse>>(context) {
            override suspend fun createCall(): Response<List<AbsentReasonResponse>> {
                return absentApi.getAbsentReason(
                    token = token
                )
            }

            override suspend fun handleSuccessRequest(response: Response<List<AbsentReasonResponse>>): ApiResponse<List<AbsentReasonResponse>> {
                // The first response counts as one full page of this size when working out how
                // many more pages to request.
                val maxPageSize = 2000
                val listData = arrayListOf<AbsentReasonResponse>()

                listData.addAll(response.body().orEmpty())

                // The header must be present and numeric, or !! or toInt throws here.
                val totalData = response.headers()["x-total-count"]!!.toInt()
                // For example, 4500 items give ceil((4500 - 2000) / 2000.0) = ceil(1.25) = 2 more
                // pages. A total of 2000 or less skips the loop below.
                val totalPage = ceil((totalData - maxPageSize) / maxPageSize.toDouble()).toInt()

                // Fetch the remaining pages when the total exceeds one page
                if (totalData > maxPageSize) {
                    // Pages are numbered from 1 because the first response is already in listData.
                    for (page in 1..totalPage) {
                        val responseBelanja =
                            absentApi.getAbsentReason(
                                token = token,
                                page = page,
                                size = maxPageSize
                            )
                        if (responseBelanja.isSuccessful) {
                            listData.addAll(responseBelanja.body().orEmpty())
                        } else {
                            // Any failed page aborts the fetch by throwing, so a partial list is
                            // never returned.
                            throw HttpException(responseBelanja)
                        }
                    }
                }

                // Empty only when the first response and every later page held no items.
                return if (listData.isNullOrEmpty()) {
                    ApiResponse.Empty
                } else {
                    ApiResponse.Success(listData)
                }
            }
        }.asFlow()
    }

    suspend fun getAbsentData(token: String, employeeId: Long): Flow<ApiResponse<List<String>>> {
        return object : NetworkResponseResource<List<String>, List<String>>(context) {
            override suspend fun createCall(): Response<List<String>> {
                return absentApi.getAbsentDate(
                    token = token,
                    employeeId = employeeId
                )
            }

            override suspend fun handleSuccessRequest(response: Response<List<String>>): ApiResponse<List<String>> {
                val data = response.body()
                // A null body and an empty list both map to Empty.
                return if (data.isNullOrEmpty()) {
                    ApiResponse.Empty
                } else {
                    ApiResponse.Success(data)
                }
            }
        }.asFlow()
    }
}
