/*
 * Fetches one employee's leave plans for a given leave date and emits the result as a Flow of
 * ApiResponse through NetworkResponseResource. There is no paging or merging here, and the single
 * response body is returned as it is.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.LeavePlanApi
import com.torritia.parangphapros.data.source.remote.response.LeavePlanResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

@Singleton
class RemoteLeavePlanDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val leavePlanApi: LeavePlanApi
) {
    suspend fun getLeavePlanList(
        token: String,
        employeeId: Long,
        leaveDate: String
    ): Flow<ApiResponse<List<LeavePlanResponse>>> =
        object : NetworkResponseResource<List<LeavePlanResponse>, List<LeavePlanResponse>>(context) {

            override suspend fun createCall() =
                leavePlanApi.getLeavePlanList(
                    token,
                    employeeId,
                    leaveDate
                )

            // Success is returned only for a non-null, non-empty body. A null body and an empty
            // list both map to ApiResponse.Empty, so callers never receive a Success holding an
            // empty list.
            override suspend fun handleSuccessRequest(response: Response<List<LeavePlanResponse>>): ApiResponse<List<LeavePlanResponse>> =
                if (response.body()?.isNotEmpty() == true)
                    ApiResponse.Success(response.body()!!) else ApiResponse.Empty

        }.asFlow()
}
