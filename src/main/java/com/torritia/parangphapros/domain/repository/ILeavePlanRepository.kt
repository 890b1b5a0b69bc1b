/*
 * Leave plan storage: insert returns a Long, reads come by id or by date and employee, and remote
 * fetches are filtered by leave date.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import kotlinx.coroutines.flow.Flow

interface ILeavePlanRepository {

    suspend fun insertLeavePlan(leavePlan: LeavePlanDomain) : Long

    fun getLeavePlanById(id: Long) : Flow<LeavePlanDomain>

    /**
     * upload is nullable, so an update may carry no RetryUploadLeaveDomain.
     */
    suspend fun updateLeavePlan(leavePlan: LeavePlanDomain, upload: RetryUploadLeaveDomain?)

    /**
     * isForceRefresh and isHistory both default to false.
     */
    suspend fun getLeavePlanFromRemote(
        token: String,
        employeeId: Long,
        leaveDate: String,
        isForceRefresh: Boolean = false,
        isHistory: Boolean = false
    ): Flow<Resource<List<LeavePlanDomain>>>

    suspend fun getLeavePlansByDate(date: String, employeeId: Long): Flow<List<LeavePlanDomain>>

    suspend fun updateLeavePlanRemark(remarks: String, leavePlanId: Long)

}
