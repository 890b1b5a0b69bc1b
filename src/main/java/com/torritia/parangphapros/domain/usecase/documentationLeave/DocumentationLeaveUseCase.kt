/*
 * Declares the leave-scoped documentation operations that DocumentationLeaveInteractor carries
 * out. It matches the visit interface method for method, except that records are keyed by leaveId.
 */
package com.torritia.parangphapros.domain.usecase.documentationLeave

import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import kotlinx.coroutines.flow.Flow

interface DocumentationLeaveUseCase {

    suspend fun getDocumentationByLeaveId(leaveId: Long): Flow<DocumentationDomain>

    suspend fun insertPhoto(data: DocumentationPhotoDomain)

    suspend fun deletePhotoById(id: Long)

    suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    suspend fun updatePhoto(imageUri: String, description: String, timestamp: String, id: Long, leaveId: Long)

    suspend fun insertSignature(data: DocumentationSignatureDomain)

    suspend fun deleteSignatureById(id: Long)

    suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * Unlike updatePhoto, this takes no description, so only the image URI and timestamp are given
     * for the id and leave.
     */
    suspend fun updateSignature(imageUri: String, timestamp: String, id: Long, leaveId: Long)

}
