/*
 * Declares broadcast reads: a remote list fetch with an optional forced refresh, active broadcasts
 * for a date with a limited variant, and lookup by id.
 */
package com.torritia.parangphapros.domain.usecase.broadcast

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.BroadcastDomain
import kotlinx.coroutines.flow.Flow

interface BroadcastUseCase {
    suspend fun getBroadcastListFromRemote(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<BroadcastDomain>>>

    suspend fun getActiveBroadcast(date: String): Flow<Resource<List<BroadcastDomain>>>
    suspend fun getActiveBroadcastLimit(date: String): Flow<Resource<List<BroadcastDomain>>>
    suspend fun getBroadcastById(id: Long): Flow<Resource<BroadcastDomain>>
}
