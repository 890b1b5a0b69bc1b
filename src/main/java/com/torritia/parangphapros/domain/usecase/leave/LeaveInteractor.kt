/*
 * Implements LeaveUseCase by handing every call straight to the injected ILeaveRepository and
 * keeping no state of its own, so fetching, caching and filtering behaviour all come from the
 * repository.
 */
package com.torritia.parangphapros.domain.usecase.leave

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeaveDomain
import com.torritia.parangphapros.domain.repository.ILeaveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LeaveInteractor @Inject constructor(
    private val leaveRepository: ILeaveRepository
) : LeaveUseCase {
    override suspend fun getLeaveFromRemote(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<LeaveDomain>>> {
        return leaveRepository.getLeaveFromRemote(
            token = token,
            isForceRefresh = isForceRefresh
        )
    }

    override suspend fun getLeaves(): List<LeaveDomain> {
        return leaveRepository.getLeaves()
    }

    /**
     * This is not a suspend function, so the repository lookup runs on the calling thread before
     * this returns.
     */
    override fun getLeavesByCategory(category: String): List<LeaveDomain> {
        return leaveRepository.getLeavesByCategory(category)
    }
}
