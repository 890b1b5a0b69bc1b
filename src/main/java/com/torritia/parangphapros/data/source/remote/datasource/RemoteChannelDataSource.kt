/*
 * Fetches all channels from ChannelApi and returns them as a Flow of ApiResponse built by an
 * anonymous NetworkResponseResource. The first getChannel body is extended with further pages of
 * size 2000, fetched one after another until the x-total-count total is covered. The merged list
 * maps to Success, or to Empty when no items arrived.
 */
package com.torritia.parangphapros.data.source.remote.datasource

import android.content.Context
import com.torritia.parangphapros.data.source.remote.NetworkResponseResource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.source.remote.network.ChannelApi
import com.torritia.parangphapros.data.source.remote.response.Channel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response

/**
 * Hilt shares one instance, which holds only the injected Context and ChannelApi.
 */
@Singleton
class RemoteChannelDataSource @Inject constructor(@ApplicationContext private val context: Context,
                                                  private val channelApi: ChannelApi
) {

    suspend fun getAllChannel(token: String): Flow<ApiResponse<List<Channel>>> {
        return object : NetworkResponseResource<List<Channel>, List<Channel>>(context) {
            override suspend fun createCall(): Response<List<Channel>> {
                return channelApi.getChannel(token)
            }

            override suspend fun handleSuccessRequest(response: Response<List<Channel>>): ApiResponse<List<Channel>> {
                val combinedResponse = ArrayList(response.body().orEmpty())
                // The header must be present and numeric, or !! and toInt throw before any paging
                // starts.
                val xTotalCount = response.headers()["x-total-count"]!!
                val totalFetchedItem = xTotalCount.toInt()
                // The first page holds 2000 items; fetch the remaining pages one by one
                if (totalFetchedItem > 2000) {
                    // For example, a total of 5000 gives ceil(3000 / 2000) = 2 extra requests, and
                    // a total of 2000 or less skips this block entirely.
                    val necessaryFetches = ceil((totalFetchedItem - 2000).toDouble() / 2000.toDouble()).toInt()
                    for (position in 1..necessaryFetches) {
                        val pagedResponse = channelApi.getChannel(token, position, 2000)
                        if (pagedResponse.isSuccessful) {
                            combinedResponse.addAll(pagedResponse.body().orEmpty())
                        } else {
                            // One unsuccessful page stops the loop, and the channels gathered so
                            // far are dropped.
                            throw HttpException(pagedResponse)
                        }
                    }
                }
                return if (combinedResponse.isNotEmpty()) ApiResponse.Success(combinedResponse)
                else ApiResponse.Empty
            }

        }.asFlow()
    }
}
