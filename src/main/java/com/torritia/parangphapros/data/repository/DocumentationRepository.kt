/*
 * Stores, changes and watches the photo and signature attached to a visit in the local store,
 * converting through DocumentationDataMapper. Each method delegates to
 * LocalDocumentationDataSource. The visit read merges the photo and signature streams and adds the
 * requirement flags from the stored user. The insert methods accept the general domain types but
 * cast them to the visit subtypes.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.datasource.LocalDocumentationDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalUserDataSource
import com.torritia.parangphapros.data.utils.dataMapper.DocumentationDataMapper
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoVisitDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureVisitDomain
import com.torritia.parangphapros.domain.repository.IDocumentationRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The documentation photo and customer signature taken during a visit, kept on the device until they are uploaded.
 * Whether each is required comes from the signed-in user's settings.
 */
@Singleton
class DocumentationRepository @Inject constructor(
    private val localDocumentationDataSource: LocalDocumentationDataSource,
    private val localUserDataSource: LocalUserDataSource
) : IDocumentationRepository {

    /**
     * Only a DocumentationSignatureVisitDomain passes the cast; a leave signature or any other
     * subtype throws ClassCastException and nothing is stored.
     */
    override suspend fun insertSignature(data: DocumentationSignatureDomain) =
        localDocumentationDataSource.insertSignature(
            DocumentationDataMapper.mapSignatureDomainToSignatureEntity(data as DocumentationSignatureVisitDomain)
        )

    /**
     * Only a DocumentationPhotoVisitDomain is accepted, for the same reason as in insertSignature.
     */
    override suspend fun insertPhoto(data: DocumentationPhotoDomain) =
        localDocumentationDataSource.insertPhoto(
            DocumentationDataMapper.mapPhotoDomainToPhotoEntity(data as DocumentationPhotoVisitDomain)
        )

    /**
     * Emits again whenever the photo or the signature of the visit changes.
     */
    override suspend fun getDocumentationByVisitId(visitId: Long): Flow<DocumentationDomain> =
        combine(
            localDocumentationDataSource.getPhotoByVisitId(visitId),
            localDocumentationDataSource.getSignatureByVisitId(visitId)
        ) { photo, signature ->
            val user = localUserDataSource.getUserNonFlow()
            // Nothing is emitted until both the photo and the signature stream have delivered a
            // first value. The user is fetched again on each emission, so a change to the user's
            // settings appears only with the next documentation change. A missing user yields
            // false for both flags.
            DocumentationDomain(
                photo = DocumentationDataMapper.mapPhotoEntityToPhotoDomain(photo),
                signature = DocumentationDataMapper.mapSignatureEntityToSignatureDomain(signature),
                isPhotoRequired = user?.captureActivityPhoto ?: false,
                isSignatureRequired = user?.requestCustomerSignature ?: false
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Overwrites the image, description and timestamp of the photo row found by id and visitId.
     */
    override suspend fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        visitId: Long
    ) = localDocumentationDataSource.updatePhoto(imageUri, description, timestamp, id, visitId)

    /**
     * Passes only the id. The overload below forwards the isDeleted and isSynchronized flags as
     * given.
     */
    override suspend fun deletePhotoById(id: Long) = localDocumentationDataSource.deletePhotoById(id)

    override suspend fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) =
        localDocumentationDataSource.deletePhotoById(id, isDeleted, isSynchronized)

    override suspend fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) =
        localDocumentationDataSource.deleteSignatureById(id, isDeleted, isSynchronized)

    override suspend fun deleteSignatureById(id: Long) = localDocumentationDataSource.deleteSignatureById(id)

    /**
     * Overwrites the image and timestamp of the signature row found by id and visitId.
     */
    override suspend fun updateSignature(imageUri: String, timestamp: String, id: Long, visitId: Long) =
        localDocumentationDataSource.updateSignature(imageUri, timestamp, id, visitId)
}
