/*
 * Defines the operations on a visit's photos and signatures that DocumentationInteractor carries
 * out by delegation. Callers depend on this interface rather than on the repository.
 */
package com.torritia.parangphapros.domain.usecase.documentation

import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import kotlinx.coroutines.flow.Flow

interface DocumentationUseCase {

    suspend fun getDocumentationByVisitId(visitId: Long): Flow<DocumentationDomain>

    suspend fun insertPhoto(data: DocumentationPhotoDomain)

    suspend fun deletePhotoById(id: Long)

    suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * The String parameters share one type, and so do the two Long parameters. Swapping imageUri,
     * description and timestamp, or id and visitId, still compiles.
     */
    suspend fun updatePhoto(imageUri: String, description: String, timestamp: String, id: Long, visitId: Long)

    suspend fun insertSignature(data: DocumentationSignatureDomain)

    suspend fun deleteSignatureById(id: Long)

    suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    suspend fun updateSignature(imageUri: String, timestamp: String, id: Long, visitId: Long)

}
