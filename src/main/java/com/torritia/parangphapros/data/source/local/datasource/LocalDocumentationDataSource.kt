/*
 * Manages documentation photos and signatures per visit through one DAO, with matching calls for
 * each kind. Each kind can be inserted, updated, deleted by local id, server id or visit, and read
 * as current or deleted items through Flows. None of the methods suspend, so each DAO call runs on
 * the caller's thread.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureEntity
import com.torritia.parangphapros.data.source.local.room.DocumentationDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalDocumentationDataSource @Inject constructor(
    private val documentationDao: DocumentationDao
) {

    fun insertPhoto(data: DocumentationPhotoEntity) = documentationDao.insertPhoto(data)

    fun deletePhotoById(id: Long) = documentationDao.deletePhotoById(id)

    /**
     * Unlike the one-argument overload, this forwards the isDeleted and isSynchronized flags, so
     * it reaches a different DAO method.
     */
    fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) =
        documentationDao.deletePhotoById(id, isDeleted, isSynchronized)

    /**
     * It keys on serverId rather than on the local id used by deletePhotoById.
     */
    fun deletePhotoByServerId(serverId: Long) = documentationDao.deletePhotoByServerId(serverId)

    fun getPhotoByVisitId(visitId: Long): Flow<DocumentationPhotoEntity?> =
        documentationDao.getPhotoByVisitId(visitId)

    fun deleteAllPhoto() = documentationDao.deleteAllPhoto()

    fun deleteAllPhotoByVisitId(visitId: Long) = documentationDao.deleteAllPhotoByVisitId(visitId)

    /**
     * This content update is keyed by both id and visitId and leaves the sync fields to the other
     * overload.
     */
    fun updatePhoto(imageUri: String, description: String, timestamp: String, id: Long, visitId: Long) =
        documentationDao.updatePhoto(
            imageUri = imageUri,
            description = description,
            timestamp = timestamp,
            id = id,
            visitId = visitId,
        )

    /**
     * In this status update, serverId and statusUpload may be null, but errorMsg must always be a
     * string.
     */
    fun updatePhoto(isSynchronized: Boolean, id: Long, serverId: Long?, errorMsg: String, statusUpload: String?) =
        documentationDao.updatePhoto(isSynchronized, id, serverId, errorMsg, statusUpload)

    /**
     * The return type is inferred from the DAO, whereas getDeletedSignature declares a nullable
     * Flow.
     */
    fun getDeletedPhoto(visitId: Long) = documentationDao.getDeletedPhoto(visitId)

    fun insertSignature(data: DocumentationSignatureEntity) = documentationDao.insertSignature(data)

    fun deleteSignatureById(id: Long) = documentationDao.deleteSignatureById(id)

    /**
     * It mirrors the flagged photo delete and forwards both flags to the DAO.
     */
    fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) =
        documentationDao.deleteSignatureById(id, isDeleted, isSynchronized)

    fun getSignatureByVisitId(visitId: Long): Flow<DocumentationSignatureEntity?> =
        documentationDao.getSignatureByVisitId(visitId)

    fun deleteSignatureByServerId(serverId: Long) =
        documentationDao.deleteSignatureByServerId(serverId)

    fun deleteAllSignature() =
        documentationDao.deleteAllSignature()

    fun deleteAllSignatureByVisitId(visitId: Long) =
        documentationDao.deleteAllSignatureByVisitId(visitId)

    /**
     * The block body returns the DAO call, so the DAO's updateSignature must return Unit.
     */
    fun updateSignature(imageUri: String, timestamp: String, id: Long, visitId: Long) {
        return documentationDao.updateSignature(
            imageUri = imageUri,
            timestamp = timestamp,
            id = id,
            visitId = visitId,
        )
    }

    /**
     * It mirrors the photo status update, with the same nullable serverId and statusUpload.
     */
    fun updateSignature(isSynchronized: Boolean, id: Long, serverId: Long?, errorMsg: String, statusUpload: String?) =
        documentationDao.updateSignature(isSynchronized, id, serverId, errorMsg, statusUpload)

    fun getDeletedSignature(visitId: Long): Flow<DocumentationSignatureEntity?> =
        documentationDao.getDeletedSignature(visitId)

}
