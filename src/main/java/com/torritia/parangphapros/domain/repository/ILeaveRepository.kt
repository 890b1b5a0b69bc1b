/*
 * Leave type access: stored leaves, leaves filtered by category, or leaves fetched remotely with a
 * token.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeaveDomain
import kotlinx.coroutines.flow.Flow

interface ILeaveRepository {

    suspend fun getLeaves() : List<LeaveDomain>

    /**
     * Unlike getLeaves, this is not a suspend function.
     */
    fun getLeavesByCategory(category: String): List<LeaveDomain>

    suspend fun getLeaveFromRemote(
        token: String,
        isForceRefresh : Boolean = false
    ): Flow<Resource<List<LeaveDomain>>>
}
