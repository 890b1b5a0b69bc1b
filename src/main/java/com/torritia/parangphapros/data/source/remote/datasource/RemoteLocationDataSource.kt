/*
 * Fetches location lists from LocationApi by wrapping each fetch in a NetworkResponseResource and
 * returning that resource's asFlow result. In each method, createCall requests page 0, and
 * handleSuccessRequest reads the X-Total-Count header. When the count exceeds 500, it requests
 * further pages of 500 one after another and appends every body to one list. The two methods
 * differ only in the endpoint they call; the second adds an employeeId filter.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.LocationApi
import com.torritia.parangphapros.data.source.remote.response.Location
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class RemoteLocationDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationApi: LocationApi
) {

    /**
     * Each call builds a new anonymous resource that captures the given token, so this singleton
     * keeps no per-request state.
     */
    suspend fun getAlLocation(token: String): Flow<ApiResponse<List<Location>>> {
        return object :
            NetworkResponseResource<List<Location>, List<Location>>(context) {
            override suspend fun createCall(): Response<List<Location>> {
                return locationApi.getMasterLocation(token = token, page = 0)
            }

            override suspend fun handleSuccessRequest(response: Response<List<Location>>): ApiResponse<List<Location>> {
                val data = ArrayList<Location>()
                data.addAll(response.body() ?: emptyList())
                val headers = response.headers()
                // The header must be present and numeric: a missing header throws
                // NullPointerException here, and a non-numeric value throws NumberFormatException
                // on toInt.
                val totalCount = headers["X-Total-Count"]!!
                val totalData = totalCount.toInt()
                // Counts the pages left after the first 500 items, rounding up. For 1234 items,
                // ceil(734 / 500.0) = 2, so pages 1 and 2 are fetched. A total of 500 or fewer
                // needs no further request.
                if (totalData > 500) {
                    // Load the remaining items in pages of 500
                    val pages = ceil((totalData - 500.0) / 500).toInt()
                    for (i in 1..pages) {
                        // Pages are fetched in sequence inside this suspend function; this local
                        // response shadows the handler's parameter, which is not read again after
                        // the header.
                        val response = locationApi.getMasterLocation(
                            token = token,
                            page = i,
                            size = 500
                        )
                        if (response.isSuccessful) {
                            val items = response.body()
                            data.addAll(items ?: emptyList())
                        } else {
                            // A failed page stops the whole load by throwing HttpException, so
                            // items already collected from earlier pages are not returned.
                            throw HttpException(response)
                        }
                    }
                }
                // If no page yielded any item, the result is ApiResponse.Empty rather than a
                // Success holding an empty list.
                return if (data.isNotEmpty()) ApiResponse.Success(data) else ApiResponse.Empty
            }
        }.asFlow()
    }

    /**
     * Uses the same paging as getAlLocation, but every request, including the first, carries
     * employeeId.
     */
    suspend fun getAlLocationByAreaIds(token: String, employeeId: Long): Flow<ApiResponse<List<Location>>> {
        return object :
            NetworkResponseResource<List<Location>, List<Location>>(context) {
            override suspend fun createCall(): Response<List<Location>> {
                return locationApi.getMasterLocationByAreaIds(token = token, page = 0, employeeId = employeeId)
            }

            override suspend fun handleSuccessRequest(response: Response<List<Location>>): ApiResponse<List<Location>> {
                val data = ArrayList<Location>()
                data.addAll(response.body() ?: emptyList())
                val headers = response.headers()
                val totalCount = headers["X-Total-Count"]!!
                val totalData = totalCount.toInt()
                if (totalData > 500) {
                    // Load the remaining items in pages of 500
                    val pages = ceil((totalData - 500.0) / 500).toInt()
                    for (i in 1..pages) {
                        val response = locationApi.getMasterLocationByAreaIds(
                            token = token,
                            page = i,
                            size = 500,
                            employeeId
                        )
                        if (response.isSuccessful) {
                            val items = response.body()
                            data.addAll(items ?: emptyList())
                        } else {
                            throw HttpException(response)
                        }
                    }
                }
                return if (data.isNotEmpty()) ApiResponse.Success(data) else ApiResponse.Empty
            }
        }.asFlow()
    }
}
