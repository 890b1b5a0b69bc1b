/*
 * Declares the leave-plan operations the rest of the app calls, with LeavePlanInteractor as the
 * implementation.
 */
package com.torritia.parangphapros.domain.usecase.leavePlan

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import kotlinx.coroutines.flow.Flow

interface LeavePlanUseCase {
    /**
     * Both flags default to false, so a plain call passes false for isForceRefresh and isHistory.
     */
    suspend fun getLeavePlanListFromRemote(
        token: String,
        employeeId: Long,
        leaveDate: String,
        isForceRefresh: Boolean = false,
        isHistory: Boolean = false
    ): Flow<Resource<List<LeavePlanDomain>>>

    suspend fun getLeavePlansByDate(
        date: String, employeeId: Long
    ): Flow<List<LeavePlanDomain>>

    fun getLeavePlanById(id: Long): Flow<LeavePlanDomain>
    /**
     * upload defaults to null, which is forwarded as is to the repository.
     */
    suspend fun updateLeavePlan(leavePlan: LeavePlanDomain, upload: RetryUploadLeaveDomain? = null)
    suspend fun insertLeavePlan(leavePlan: LeavePlanDomain): Long
    suspend fun updateLeavePlanRemark(remarks: String, leavePlanId: Long)
}
