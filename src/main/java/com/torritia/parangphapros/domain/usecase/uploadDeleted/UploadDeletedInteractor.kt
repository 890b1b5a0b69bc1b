/*
 * Hands each upload-deleted request straight to the injected IUploadDeletedRepository without
 * changing the arguments or results. Any filtering, date comparison or storage behaviour therefore
 * lives in the repository.
 */
package com.torritia.parangphapros.domain.usecase.uploadDeleted

import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.repository.IUploadDeletedRepository
import javax.inject.Inject

class UploadDeletedInteractor @Inject constructor(private val uploadDeletedRepository: IUploadDeletedRepository) :
    UploadDeletedUseCase {

    override suspend fun insert(upload: UploadDomain) {
        uploadDeletedRepository.insert(upload)
    }

    /**
     * The date string is passed through unparsed, so its expected format is whatever the
     * repository compares against.
     */
    override suspend fun deleteUploadDifferentDate(date: String) {
        uploadDeletedRepository.deleteUploadDifferentDate(date)
    }

    override suspend fun getUploadDeletedItem(employeeId: Long): List<RetryUploadDomain> {
        return uploadDeletedRepository.getUploadDeletedItem(employeeId)
    }
}
