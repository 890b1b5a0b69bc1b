/*
 * Stores documentation photos and signatures tied to a leave id, which are read back together as
 * one DocumentationDomain Flow.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import kotlinx.coroutines.flow.Flow

interface IDocumentationLeaveRepository {
    suspend fun insertSignature(data: DocumentationSignatureDomain)

    suspend fun insertPhoto(data: DocumentationPhotoDomain)

    suspend fun getDocumentationByLeaveId(
        leaveId: Long,
    ): Flow<DocumentationDomain>

    /**
     * Identifies the photo by both its id and its leaveId.
     */
    suspend fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        leaveId: Long
    )

    /**
     * Overloaded: this form takes only an id, while the next also takes isDeleted and
     * isSynchronized flags.
     */
    suspend fun deletePhotoById(id: Long)

    suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    suspend fun deleteSignatureById(id: Long)

    /**
     * Mirrors updatePhoto without a description.
     */
    suspend fun updateSignature(
        imageUri: String,
        timestamp: String,
        id: Long,
        leaveId: Long
    )
}
