/*
 * Declares the leave operations that callers depend on instead of the repository; LeaveInteractor
 * supplies them.
 */
package com.torritia.parangphapros.domain.usecase.leave

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeaveDomain
import kotlinx.coroutines.flow.Flow

interface LeaveUseCase {
    /**
     * Callers that omit isForceRefresh get false.
     */
    suspend fun getLeaveFromRemote(
        token: String, isForceRefresh: Boolean = false
    ): Flow<Resource<List<LeaveDomain>>>

    suspend fun getLeaves(): List<LeaveDomain>
    fun getLeavesByCategory(category: String): List<LeaveDomain>
}
