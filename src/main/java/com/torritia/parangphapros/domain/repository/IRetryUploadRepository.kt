/*
 * Declares lookups over upload records that can be retried: by employee, by visit and customer, or
 * by leave or visit id. It also exposes a stream that says whether a refresh is allowed.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import kotlinx.coroutines.flow.Flow

interface IRetryUploadRepository {
    fun getUploadItem(employeeId: Long): Flow<Resource<List<RetryUploadDomain>>>
    /**
     * visitId may be null, but customerCode, employeeId and date are always required.
     */
    fun getUploadItemByVisitCustomerId(
        visitId: Long?,
        customerCode: String,
        employeeId: Long,
        date: String,
    ): Flow<Resource<UploadDomain>>
    /**
     * Unlike the two Flow lookups above, the leave and visit lookups suspend and return a nullable
     * result directly.
     */
    suspend fun getUploadItemByLeaveId(leaveId: Long, employeeId: Long): UploadDomain?
    suspend fun getUploadByLeaveId(leaveId: Long): RetryUploadLeaveDomain?
    suspend fun getUploadByVisitId(visitId: Long): RetryUploadVisitCustomerDomain?
    suspend fun canRefresh(employeeId: Long): Flow<Boolean>
}
