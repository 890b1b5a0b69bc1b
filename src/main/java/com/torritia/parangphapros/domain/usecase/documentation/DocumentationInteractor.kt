/*
 * Exposes the photos and signatures recorded for a visit through DocumentationUseCase. Each call
 * goes straight to the injected IDocumentationRepository. No method adds checks, mapping or state,
 * so arguments, results and exceptions pass through exactly as the repository gives them.
 */
package com.torritia.parangphapros.domain.usecase.documentation

import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.repository.IDocumentationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The repository comes in through the javax.inject constructor, so whatever dependency graph
 * builds this class chooses which implementation it holds.
 */
class DocumentationInteractor @Inject constructor(
    private val documentationRepository: IDocumentationRepository
): DocumentationUseCase {

    /**
     * This is declared suspend yet returns a Flow, so callers need a coroutine both to get the
     * flow and to collect it.
     */
    override suspend fun getDocumentationByVisitId(visitId: Long): Flow<DocumentationDomain> = documentationRepository.getDocumentationByVisitId(visitId)

    override suspend fun insertPhoto(data: DocumentationPhotoDomain) = documentationRepository.insertPhoto(data)

    override suspend fun deletePhotoById(id: Long) = documentationRepository.deletePhotoById(id)

    /**
     * Unlike the one-argument overload, this passes isDeleted and isSynchronized to the repository
     * untouched. What each flag does to the stored photo is decided there.
     */
    override suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) = documentationRepository.deletePhotoById(id, isDeleted, isSynchronized)

    override suspend fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        visitId: Long
    ) = documentationRepository.updatePhoto(imageUri, description, timestamp, id, visitId)

    override suspend fun insertSignature(data: DocumentationSignatureDomain) = documentationRepository.insertSignature(data)

    override suspend fun deleteSignatureById(id: Long) = documentationRepository.deleteSignatureById(id)

    override suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) = documentationRepository.deleteSignatureById(id, isDeleted, isSynchronized)

    override suspend fun updateSignature(imageUri: String, timestamp: String, id: Long, visitId: Long) = documentationRepository.updateSignature(imageUri, timestamp, id, visitId)

}
