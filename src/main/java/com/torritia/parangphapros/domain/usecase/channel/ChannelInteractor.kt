/*
 * Exposes channel lookups by passing each request unchanged to the injected channel repository.
 * Any caching, refreshing or error wrapping seen in the returned Resource flows comes from that
 * repository, not from this class.
 */
package com.torritia.parangphapros.domain.usecase.channel

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.repository.IChannelRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ChannelInteractor @Inject constructor(
    private val channelRepository: IChannelRepository
) : ChannelUseCase {
    /**
     * When callers omit isForceRefresh, it gets its false default from ChannelUseCase, because an
     * override cannot redeclare a default value.
     */
    override suspend fun getAllChannel(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<ChannelDomain>>> =
        channelRepository.getAllChannel(token, isForceRefresh)

    override suspend fun getAllChannel(): Flow<Resource<List<ChannelDomain>>> =
        channelRepository.getAllChannel()

    override suspend fun getChannelById(channelId: Long): Flow<Resource<ChannelDomain>> =
        channelRepository.getChannelById(channelId)
}
