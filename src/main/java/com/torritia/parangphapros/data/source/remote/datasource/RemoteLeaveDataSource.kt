/*
 * Loads the full master leave list. The first, unpaged request is followed by paged requests when
 * the x-total-count header reports more records. All pages are accumulated in one mutable list and
 * emitted through NetworkResponseResource's asFlow as Success or Empty.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.LeaveApi
import com.torritia.parangphapros.data.source.remote.response.LeaveResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class RemoteLeaveDataSource @Inject constructor(
    @ApplicationContext private val context: Context, val leaveApi: LeaveApi
) {

    suspend fun getLeaveList(token: String): Flow<ApiResponse<List<LeaveResponse>>> =
        object : NetworkResponseResource<List<LeaveResponse>, List<LeaveResponse>>(context) {
            override suspend fun createCall() = leaveApi.getMasterLeaves(token)
            override suspend fun handleSuccessRequest(response: Response<List<LeaveResponse>>): ApiResponse<List<LeaveResponse>> {

                val listItem = mutableListOf<LeaveResponse>()
                listItem.addAll(response.body().orEmpty())

                // The header is required here. If it is missing, the !! throws, and a non-numeric
                // value makes toInt throw.
                val totalCount = response.headers()["x-total-count"]!!.toInt()

                // check record is greater than item page
                if (totalCount > 2000) {
                    //get page
                    val turn = ceil((totalCount - 2000).toDouble().div(2000)).toInt()
                    // turn counts the pages still needed after the first 2000 records. For
                    // example, a total of 4500 gives ceil(2500 / 2000) = 2, so pages 1 and 2 are
                    // requested with size 2000. A total of 2000 or less sends no further request.
                    for (i in (1..turn)) {

                        // retrieving the remaining pages
                        val moreRequest = leaveApi.getMasterLeaves(
                            token, i, 2000
                        )

                        if (moreRequest.isSuccessful) {
                            listItem.addAll(moreRequest.body().orEmpty())
                        } else {
                            // One failed page throws HttpException, and the pages already
                            // collected are discarded with it.
                            throw HttpException(moreRequest)
                        }
                    }
                }
                return if (listItem.isNotEmpty()) ApiResponse.Success(listItem) else ApiResponse.Empty
            }
        }.asFlow()
}
