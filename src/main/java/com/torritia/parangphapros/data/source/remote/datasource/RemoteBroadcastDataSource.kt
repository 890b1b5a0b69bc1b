/*
 * Fetches the broadcast list from BroadcastApi and returns it as a Flow of ApiResponse through an
 * anonymous NetworkResponseResource. The first body is merged with further pages of size 2000
 * until the total from the x-total-count header is covered. A non-empty merged list becomes
 * Success and an empty one becomes Empty.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.BroadcastApi
import com.torritia.parangphapros.data.source.remote.response.BroadcastResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

/**
 * Hilt shares one instance, which holds only the injected Context and BroadcastApi and no state
 * between calls.
 */
@Singleton
class RemoteBroadcastDataSource @Inject constructor(@ApplicationContext private val context: Context,
                                                    private val broadcastApi: BroadcastApi) {

    suspend fun getBroadcastList(token: String): Flow<ApiResponse<List<BroadcastResponse>>> {
        return object : NetworkResponseResource<List<BroadcastResponse>, List<BroadcastResponse>>(context) {
            override suspend fun createCall(): Response<List<BroadcastResponse>> {
                return broadcastApi.getBroadcastList(token)
            }

            override suspend fun handleSuccessRequest(response: Response<List<BroadcastResponse>>): ApiResponse<List<BroadcastResponse>> {
                val combinedResponse = ArrayList(response.body().orEmpty())
                // A missing header or non-integer value throws here, because neither !! nor toInt
                // has a fallback.
                val xTotalCount = response.headers()["x-total-count"]!!
                val totalFetchedItem = xTotalCount.toInt()
                // The first page holds 2000 items; fetch the remaining pages one by one
                if (totalFetchedItem > 2000) {
                    // For example, a total of 2001 gives ceil(1 / 2000) = 1 extra request, and a
                    // total of 6000 gives exactly 2.
                    val necessaryFetches = ceil((totalFetchedItem - 2000).toDouble() / 2000.toDouble()).toInt()
                    for (position in 1..necessaryFetches) {
                        val pagedResponse = broadcastApi.getBroadcastList(token, position, 2000)
                        if (pagedResponse.isSuccessful) {
                            combinedResponse.addAll(pagedResponse.body().orEmpty())
                        } else {
                            // Throwing here discards every item already merged from earlier pages.
                            throw HttpException(pagedResponse)
                        }
                    }
                }
                // Empty is returned only when the first response and every later page together
                // held no items.
                return if (combinedResponse.isNotEmpty()) ApiResponse.Success(combinedResponse)
                else ApiResponse.Empty
            }

        }.asFlow()
    }
}
