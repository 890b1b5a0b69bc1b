/*
 * Declares the channel operations of the domain layer, and each of them returns a Flow of Resource
 * values.
 */
package com.torritia.parangphapros.domain.usecase.channel

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ChannelDomain
import kotlinx.coroutines.flow.Flow

interface ChannelUseCase {
    /**
     * A call with only a token gets isForceRefresh false. The no-argument overload stays separate
     * because token has no default.
     */
    suspend fun getAllChannel(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<ChannelDomain>>>

    suspend fun getAllChannel(): Flow<Resource<List<ChannelDomain>>>
    suspend fun getChannelById(channelId: Long): Flow<Resource<ChannelDomain>>
}
