/*
 * Covers broadcast lookups: active ones for a date, a limited variant, one by id, and a remote
 * list fetched with a token, each a suspend call returning a Flow of Resource.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.BroadcastDomain
import kotlinx.coroutines.flow.Flow

interface IBroadcastRepository {

    suspend fun getActiveBroadcast(
        date: String
    ): Flow<Resource<List<BroadcastDomain>>>

    suspend fun getActiveBroadcastLimit(
        date: String
    ): Flow<Resource<List<BroadcastDomain>>>

    suspend fun getBroadcastById(id: Long): Flow<Resource<BroadcastDomain>>

    suspend fun getBroadcastListFromRemote(
        token: String,
        isForceRefresh : Boolean = false
    ): Flow<Resource<List<BroadcastDomain>>>

}
