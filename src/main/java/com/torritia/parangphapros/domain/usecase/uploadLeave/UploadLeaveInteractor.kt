/*
 * Forwards leave-plan upload operations to the injected IUploadLeaveRepository and returns the
 * repository's Flow of Resource unchanged, so callers see loading, success or error states from
 * it. No method adds checks, mapping or ordering of its own. Callers must therefore keep any
 * needed order between updating the leave, uploading files, recording results and deleting.
 */
package com.torritia.parangphapros.domain.usecase.uploadLeave

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.repository.IUploadLeaveRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UploadLeaveInteractor @Inject constructor(private val uploadLeaveRepository: IUploadLeaveRepository) :
    UploadLeaveUseCase {

    /**
     * The Long carried by a successful Resource comes straight from the repository; this
     * interactor does not interpret it.
     */
    override suspend fun updateLeave(
        token: String,
        leavePlan: LeavePlanDomain
    ): Flow<Resource<Long>> {
        return uploadLeaveRepository.updateLeave(token, leavePlan)
    }

    /**
     * isSuccess is passed through as given, so the repository decides how the leave plan's stored
     * upload state differs between true and false.
     */
    override suspend fun updateUploadData(leavePlan: LeavePlanDomain, isSuccess: Boolean) {
        uploadLeaveRepository.updateUploadData(leavePlan, isSuccess)
    }

    /**
     * image is nullable and reaches the repository as is, so any handling of a missing file
     * belongs there; uploadDocPhoto below follows the same rule.
     */
    override suspend fun uploadSignature(
        token: String,
        signature: DocumentationSignatureDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>> {
        return uploadLeaveRepository.uploadSignature(token, signature, image, upload)
    }

    override suspend fun uploadDocPhoto(
        token: String,
        docPhoto: DocumentationPhotoDomain,
        image: File?,
        upload: UploadDomain
    ): Flow<Resource<String>> {
        return uploadLeaveRepository.uploadDocPhoto(token, docPhoto, image, upload)
    }

    /**
     * Both delete methods need only the token and leave id and return the repository's Flow of
     * message strings.
     */
    override suspend fun deleteSignature(token: String, leaveId: Long): Flow<Resource<String>> {
        return uploadLeaveRepository.deleteSignature(token, leaveId)
    }

    override suspend fun deleteDocPhoto(token: String, leaveId: Long): Flow<Resource<String>> {
        return uploadLeaveRepository.deleteDocPhoto(token, leaveId)
    }
}
