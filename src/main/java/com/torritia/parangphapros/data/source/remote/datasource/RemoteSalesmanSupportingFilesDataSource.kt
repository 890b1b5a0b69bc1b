/*
 * Fetches every salesman supporting file for the given division ids as a flow of ApiResponse,
 * using the NetworkResponseResource pattern. createCall makes the unpaged first request. When the
 * x-total-count header is above 2000, handleSuccessRequest appends further pages of 2000 items
 * each, then reports the merged list.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.SalesmanSupportingFilesApi
import com.torritia.parangphapros.data.source.remote.response.SalesmanSupportingFileResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response
import kotlin.math.ceil

@Singleton
class RemoteSalesmanSupportingFilesDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val salesmanSupportingFilesApi: SalesmanSupportingFilesApi
) {
    suspend fun getAllSupportingFiles(
        token: String,
        userDivisionIds: List<Long>
    ): Flow<ApiResponse<List<SalesmanSupportingFileResponse>>> = object :
        NetworkResponseResource<List<SalesmanSupportingFileResponse>, List<SalesmanSupportingFileResponse>>(context) {
        override suspend fun createCall(): Response<List<SalesmanSupportingFileResponse>> =
            salesmanSupportingFilesApi.getAllSupportingFiles(token, userDivisionIds)

        override suspend fun handleSuccessRequest(response: Response<List<SalesmanSupportingFileResponse>>):
                ApiResponse<List<SalesmanSupportingFileResponse>> {

            val result = mutableListOf<SalesmanSupportingFileResponse>()
            result.addAll(response.body() ?: emptyList())

            // The header is read with !!, so a response without it throws instead of being treated
            // as a single page.
            val totalCount = response.headers()["x-total-count"]!!.toInt()
            if (totalCount > 2000) {
                // Fetch the remaining pages, 2000 items each
                val neededPage =
                    ceil((totalCount - 2000).toDouble() / 2000).toInt()

                for (i in 1..neededPage) {
                    val secondRequest = salesmanSupportingFilesApi.getAllSupportingFiles(
                        token,
                        userDivisionIds,
                        i,
                        2000
                    )
                    // Pages are requested one after another, and a non-successful one throws
                    // HttpException and abandons the partial list.
                    if (secondRequest.isSuccessful) {
                        result.addAll(secondRequest.body() ?: emptyList())
                    } else {
                        throw(HttpException(secondRequest))
                    }
                }
            }

            // An empty merged list, including the case where every body was null, maps to Empty
            // rather than Success.
            return if (result.isEmpty()) ApiResponse.Empty else ApiResponse.Success(result)
        }
    }.asFlow()
}
