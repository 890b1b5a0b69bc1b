/*
 * Stores, changes and watches the photo and signature attached to a leave plan in the local store,
 * converting between domain objects and entities through DocumentationLeaveDataMapper. Every
 * method hands its work to LocalDocumentationLeaveDataSource. Only the read path adds anything: it
 * joins the photo and signature streams and stamps the result with the current user's requirement
 * flags. The writes take the general documentation domain types but accept only their leave
 * subtypes.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationLeaveDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUserDataSource
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationLeaveDataMapper
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureLeaveDomain
import com.torritia.parangphapros.domain.repository.IDocumentationLeaveRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The photo and signature taken for a leave plan, kept on the device until they are uploaded.
 * Whether each is required comes from the signed-in user's settings.
 */
@Singleton
class DocumentationLeaveRepository @Inject constructor(
    private val localDocumentationLeaveDataSource: LocalDocumentationLeaveDataSource,
    private val localUserDataSource: LocalUserDataSource
) : IDocumentationLeaveRepository {

    /**
     * The argument must be a DocumentationSignatureLeaveDomain; any other
     * DocumentationSignatureDomain subtype makes the cast throw ClassCastException before anything
     * is written.
     */
    override suspend fun insertSignature(data: DocumentationSignatureDomain) =
        localDocumentationLeaveDataSource.insertSignature(
            DocumentationLeaveDataMapper.mapSignatureDomainToSignatureEntity(data as DocumentationSignatureLeaveDomain)
        )

    /**
     * The same precondition holds here: only a DocumentationPhotoLeaveDomain passes the cast.
     */
    override suspend fun insertPhoto(data: DocumentationPhotoDomain) =
        localDocumentationLeaveDataSource.insertPhoto(
            DocumentationLeaveDataMapper.mapPhotoDomainToPhotoEntity(data as DocumentationPhotoLeaveDomain)
        )

    /**
     * Emits again whenever the photo or the signature of the leave changes.
     */
    override suspend fun getDocumentationByLeaveId(leaveId: Long): Flow<DocumentationDomain> =
        combine(
            localDocumentationLeaveDataSource.getPhotoByLeaveId(leaveId),
            localDocumentationLeaveDataSource.getSignatureByLeaveId(leaveId)
        ) { photo, signature ->
            val user = localUserDataSource.getUserNonFlow()
            // combine emits only after both streams have produced a value, then once for each
            // change of either stream. The user is read afresh on every emission, so a settings
            // change alone triggers nothing but shows up with the next photo or signature change.
            // With no stored user, both flags are false.
            DocumentationDomain(
                photo = DocumentationLeaveDataMapper.mapPhotoEntityToPhotoDomain(photo),
                signature = DocumentationLeaveDataMapper.mapSignatureEntityToSignatureDomain(signature),
                isPhotoRequired = user?.captureActivityPhoto ?: false,
                isSignatureRequired = user?.requestCustomerSignature ?: false
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Rewrites the stored photo row matched by id and leaveId with the new image, description and
     * timestamp.
     */
    override suspend fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        leaveId: Long
    ) = localDocumentationLeaveDataSource.updatePhoto(imageUri, description, timestamp, id, leaveId)

    /**
     * This one-argument form passes only the id; the overload below also hands the isDeleted and
     * isSynchronized flags to the data source unchanged.
     */
    override suspend fun deletePhotoById(id: Long) = localDocumentationLeaveDataSource.deletePhotoById(id)

    override suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) =
        localDocumentationLeaveDataSource.deletePhotoById(id, isDeleted, isSynchronized)

    override suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) =
        localDocumentationLeaveDataSource.deleteSignatureById(id, isDeleted, isSynchronized)

    override suspend fun deleteSignatureById(id: Long) = localDocumentationLeaveDataSource.deleteSignatureById(id)

    /**
     * Rewrites the signature row matched by id and leaveId with the new image and timestamp.
     */
    override suspend fun updateSignature(imageUri: String, timestamp: String, id: Long, leaveId: Long) =
        localDocumentationLeaveDataSource.updateSignature(imageUri, timestamp, id, leaveId)
}
