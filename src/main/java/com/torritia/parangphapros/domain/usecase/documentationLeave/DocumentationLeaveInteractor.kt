/*
 * Mirrors the visit documentation interactor for leaves. Photos and signatures are keyed by a
 * leave id, and every call goes unchanged to the injected IDocumentationLeaveRepository. It holds
 * no state and adds no validation, so repository results and exceptions reach callers as they are.
 */
package com.torritia.parangphapros.domain.usecase.documentationLeave

import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.repository.IDocumentationLeaveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DocumentationLeaveInteractor @Inject constructor(
    private val documentationLeaveRepository: IDocumentationLeaveRepository
): DocumentationLeaveUseCase {

    /**
     * This suspending call returns a Flow. The documentation for the given leave arrives only when
     * the caller collects it inside a coroutine.
     */
    override suspend fun getDocumentationByLeaveId(leaveId: Long): Flow<DocumentationDomain> = documentationLeaveRepository.getDocumentationByLeaveId(leaveId)

    override suspend fun insertPhoto(data: DocumentationPhotoDomain) = documentationLeaveRepository.insertPhoto(data)

    override suspend fun deletePhotoById(id: Long) = documentationLeaveRepository.deletePhotoById(id)

    override suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) = documentationLeaveRepository.deletePhotoById(id, isDeleted, isSynchronized)

    /**
     * The arguments go on in the same order they arrive, with leaveId last, where the visit
     * version passes visitId.
     */
    override suspend fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        leaveId: Long
    ) = documentationLeaveRepository.updatePhoto(imageUri, description, timestamp, id, leaveId)

    override suspend fun insertSignature(data: DocumentationSignatureDomain) = documentationLeaveRepository.insertSignature(data)

    override suspend fun deleteSignatureById(id: Long) = documentationLeaveRepository.deleteSignatureById(id)

    /**
     * Passes isDeleted and isSynchronized through unchanged. What they do to the stored signature
     * is left to the repository.
     */
    override suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) = documentationLeaveRepository.deleteSignatureById(id, isDeleted, isSynchronized)

    override suspend fun updateSignature(imageUri: String, timestamp: String, id: Long, leaveId: Long) = documentationLeaveRepository.updateSignature(imageUri, timestamp, id, leaveId)
}
