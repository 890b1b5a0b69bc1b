/*
 * Offers the same photo and signature operations as the leave documentation repository, keyed by
 * visit id instead, with reads returning one DocumentationDomain Flow per visit.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import kotlinx.coroutines.flow.Flow

interface IDocumentationRepository {
    suspend fun insertSignature(data: DocumentationSignatureDomain)

    suspend fun insertPhoto(data: DocumentationPhotoDomain)

    suspend fun getDocumentationByVisitId(
        visitId: Long,
    ): Flow<DocumentationDomain>

    /**
     * Takes both the photo id and visitId alongside the new uri, description and timestamp.
     */
    suspend fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        visitId: Long
    )

    suspend fun deletePhotoById(id: Long)

    /**
     * The flag-taking overload passes isDeleted and isSynchronized with the id; the one above
     * takes only the id.
     */
    suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    suspend fun updateSignature(
        imageUri: String,
        timestamp: String,
        id: Long,
        visitId: Long
    )

    suspend fun deleteSignatureById(id: Long)
}
