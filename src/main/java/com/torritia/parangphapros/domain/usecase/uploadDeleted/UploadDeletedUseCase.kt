/*
 * Declares suspend operations for recording an upload, purging uploads by date and listing retry
 * entries for one employee; UploadDeletedInteractor implements them by forwarding to a repository.
 */
package com.torritia.parangphapros.domain.usecase.uploadDeleted

import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain

interface UploadDeletedUseCase {
    suspend fun insert(upload:UploadDomain)
    suspend fun deleteUploadDifferentDate(date:String)
    suspend fun getUploadDeletedItem(employeeId:Long): List<RetryUploadDomain>
}
