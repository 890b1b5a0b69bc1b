/*
 * Wraps the documentation-leave DAO for leave photos and signatures, passing every call straight
 * through with the same arguments and returning what the DAO returns. The injected singleton holds
 * only the DAO reference and keeps no state of its own. Photos and signatures get matching sets of
 * calls: insert, delete by id or leave id, content update, sync-result update and a deleted-record
 * query. No method here suspends, so each call runs on the caller's thread, and query Flows are
 * handed back unchanged.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoLeaveEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureLeaveEntity
import com.torritia.parangphapros.data.source.local.room.DocumentationLeaveDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalDocumentationLeaveDataSource @Inject constructor(
    private val documentationLeaveDao: DocumentationLeaveDao
) {

    //Photo

    fun insertPhoto(data: DocumentationPhotoLeaveEntity) {
        return documentationLeaveDao.insertPhoto(data)
    }

    /**
     * This form passes only the id, while the overload below also passes the deleted and
     * synchronized flags, so the two map to different DAO queries.
     */
    fun deletePhotoById(id: Long) {
        return documentationLeaveDao.deletePhotoById(id)
    }

    fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) {
        return documentationLeaveDao.deletePhotoById(id, isDeleted, isSynchronized)
    }


    /**
     * Deleting by leave id has two entry points, this one and deleteAllPhotoByLeaveId, and each
     * maps to its own DAO method.
     */
    fun deletePhotoByLeaveId(leaveId: Long) {
        documentationLeaveDao.deletePhotoByLeaveId(leaveId)
    }

    fun getPhotoByLeaveId(leaveId: Long): Flow<DocumentationPhotoLeaveEntity?> {
        return documentationLeaveDao.getPhotoByLeaveId(leaveId)
    }

    fun deleteAllPhoto() {
        documentationLeaveDao.deleteAllPhoto()
    }

    fun deleteAllPhotoByLeaveId(leaveId: Long) {
        documentationLeaveDao.deleteAllPhotoByLeaveId(leaveId)
    }

    /**
     * The content update is keyed by both the photo id and its leaveId, and named arguments keep
     * the three String fields and two Long ids from being swapped.
     */
    fun updatePhoto(imageUri: String, description: String, timestamp: String, id: Long, leaveId: Long){
        return documentationLeaveDao.updatePhoto(
            imageUri = imageUri,
            description = description,
            timestamp = timestamp,
            id = id,
            leaveId = leaveId
        )
    }

    /**
     * For the sync-result update, serverId and statusUpload may be null but errorMsg may not, and
     * the values are passed by position in the DAO's parameter order.
     */
    fun updatePhoto(
        isSynchronized: Boolean,
        id: Long,
        serverId: Long?,
        errorMsg: String,
        statusUpload: String?
    ) {
        return documentationLeaveDao.updatePhoto(isSynchronized, id, serverId, errorMsg, statusUpload)
    }

    /**
     * The emitted element is nullable, so collectors must handle null.
     */
    fun getDeletedPhoto(leaveId: Long): Flow<DocumentationPhotoLeaveEntity?> {
        return documentationLeaveDao.getDeletedPhoto(leaveId)
    }

    //Signature

    fun insertSignature(data: DocumentationSignatureLeaveEntity) {
        return documentationLeaveDao.insertSignature(data)
    }

    fun deleteSignatureById(id: Long) {
        return documentationLeaveDao.deleteSignatureById(id)
    }

    fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean) {
        return documentationLeaveDao.deleteSignatureById(id, isDeleted, isSynchronized)
    }

    fun getSignatureByLeaveId(leaveId: Long): Flow<DocumentationSignatureLeaveEntity?> {
        return documentationLeaveDao.getSignatureByLeaveId(leaveId)
    }

    fun deleteSignatureByLeaveId(leaveId: Long) {
        return documentationLeaveDao.deleteSignatureByLeaveId(leaveId)
    }

    fun deleteAllSignature() {
        return documentationLeaveDao.deleteAllSignature()
    }

    fun deleteAllSignatureByLeaveId(leaveId: Long) {
        return documentationLeaveDao.deleteAllSignatureByLeaveId(leaveId)
    }

    /**
     * Works like updatePhoto, but with no description field.
     */
    fun updateSignature(imageUri: String, timestamp: String, id: Long, leaveId: Long){
        return documentationLeaveDao.updateSignature(
            imageUri = imageUri,
            timestamp = timestamp,
            id = id,
            leaveId = leaveId,
        )
    }

    fun updateSignature(
        isSynchronized: Boolean,
        id: Long,
        serverId: Long?,
        errorMsg: String,
        statusUpload: String?
    ) {
        return documentationLeaveDao.updateSignature(isSynchronized, id, serverId, errorMsg, statusUpload)
    }

    fun getDeletedSignature(leaveId: Long): Flow<DocumentationSignatureLeaveEntity?> {
        return documentationLeaveDao.getDeletedSignature(leaveId)
    }

}
