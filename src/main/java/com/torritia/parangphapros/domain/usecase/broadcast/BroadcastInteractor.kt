/*
 * Implements the broadcast use case by forwarding each call, with its arguments unchanged, to the
 * injected repository and returning the repository's Flow of Resource as is.
 */
package com.torritia.parangphapros.domain.usecase.broadcast

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.domain.repository.IBroadcastRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BroadcastInteractor @Inject constructor(private val broadcastRepository: IBroadcastRepository) :
    BroadcastUseCase {
    override suspend fun getBroadcastListFromRemote(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<BroadcastDomain>>> {
        return broadcastRepository.getBroadcastListFromRemote(token, isForceRefresh)
    }

    /**
     * The date string goes to the repository unchanged. The repository decides which broadcasts
     * count as active for that date, and how many the Limit variant keeps.
     */
    override suspend fun getActiveBroadcast(date: String): Flow<Resource<List<BroadcastDomain>>> {
        return broadcastRepository.getActiveBroadcast(date)
    }

    override suspend fun getActiveBroadcastLimit(date: String): Flow<Resource<List<BroadcastDomain>>> {
        return broadcastRepository.getActiveBroadcastLimit(date)
    }

    override suspend fun getBroadcastById(id: Long): Flow<Resource<BroadcastDomain>> {
        return broadcastRepository.getBroadcastById(id)
    }
}
