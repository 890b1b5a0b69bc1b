/*
 * Channel lookups, each returned as a Flow of Resource.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ChannelDomain
import kotlinx.coroutines.flow.Flow

interface IChannelRepository {
    /**
     * This overload takes no token, while the token overload defaults isForceRefresh to false.
     */
    fun getAllChannel(): Flow<Resource<List<ChannelDomain>>>

    fun getAllChannel(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<ChannelDomain>>>

    fun getChannelById(channelId: Long): Flow<Resource<ChannelDomain>>
}
