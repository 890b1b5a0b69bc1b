/*
 * Implements LeavePlanUseCase by forwarding each call to the injected ILeavePlanRepository without
 * changing arguments or results, so every query, insert and update goes through that one
 * repository and this class keeps no state. The remote fetch returns a Resource-wrapped Flow,
 * while the local lookups return plain Flows of domain objects.
 */
package com.torritia.parangphapros.domain.usecase.leavePlan

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.repository.ILeavePlanRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LeavePlanInteractor @Inject constructor(
    private val leavePlanRepository: ILeavePlanRepository
) : LeavePlanUseCase {
    override suspend fun getLeavePlanListFromRemote(
        token: String,
        employeeId: Long,
        leaveDate: String,
        isForceRefresh: Boolean,
        isHistory: Boolean
    ): Flow<Resource<List<LeavePlanDomain>>> {
        // Arguments are passed by position, so the repository's parameters must stay in this
        // order; swapping isForceRefresh and isHistory there would still compile and would
        // silently mix up the two flags.
        return leavePlanRepository.getLeavePlanFromRemote(
            token, employeeId, leaveDate, isForceRefresh, isHistory
        )
    }

    override suspend fun getLeavePlansByDate(
        date: String, employeeId: Long
    ): Flow<List<LeavePlanDomain>> {
        return leavePlanRepository.getLeavePlansByDate(
            date = date,
            employeeId = employeeId
        )
    }

    override fun getLeavePlanById(id: Long): Flow<LeavePlanDomain> {
        return leavePlanRepository.getLeavePlanById(id)
    }

    override suspend fun updateLeavePlan(leavePlan: LeavePlanDomain, upload: RetryUploadLeaveDomain?) {
        return leavePlanRepository.updateLeavePlan(leavePlan, upload)
    }

    override suspend fun insertLeavePlan(leavePlan: LeavePlanDomain): Long {
        return leavePlanRepository.insertLeavePlan(leavePlan)
    }

    override suspend fun updateLeavePlanRemark(remarks: String, leavePlanId: Long) {
        leavePlanRepository.updateLeavePlanRemark(remarks, leavePlanId)
    }
}
