/*
 * Room access to the photo and signature that document a leave, keyed by leaveId and structured
 * like the visit documentation. The updatePhoto and updateSignature bodies look the row up by id,
 * then either update its content or insert a fresh row, inside a transaction. The overloads with
 * serverId, errorMsg and statusUpload store what an upload returned. Soft deletes set isDeleted
 * and the sync flag so the getDeleted queries can still emit the row, while the other deletes
 * remove rows by id, by leave or for the whole table.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoLeaveEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureLeaveEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentationLeaveDao {
    /**
     * Emits the first active photo of the leave, or null when there is none.
     */
    @Query("SELECT * FROM documentationPhotoLeave WHERE leaveId = :leaveId AND isDeleted = 0")
    fun getPhotoByLeaveId(leaveId: Long): Flow<DocumentationPhotoLeaveEntity?>

    @Query("SELECT * FROM documentationPhotoLeave WHERE isDeleted = 1 and leaveId = :leaveId")
    fun getDeletedPhoto(leaveId: Long): Flow<DocumentationPhotoLeaveEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhoto(data: DocumentationPhotoLeaveEntity)

    /**
     * Leaves serverId, leaveId, isDeleted and the upload status alone; the false default puts an
     * edited photo back in the upload queue.
     */
    @Query("UPDATE documentationPhotoLeave SET image = :imageUri, description = :description, timestamp = :timestamp, isSynchronize = :isSynchronized WHERE id = :id")
    fun updateLocalPhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        isSynchronized: Boolean = false
    )

    @Query("UPDATE documentationSignatureLeave SET image = :imageUri, timestamp = :timestamp, isSynchronize = :isSynchronized WHERE id = :id ")
    fun updateLocalSignature(imageUri: String, timestamp: String, id: Long, isSynchronized: Boolean = false)

    /**
     * Returns null when the row is absent, which sends updatePhoto to its insert branch.
     */
    @Query("SELECT * FROM documentationPhotoLeave WHERE id = :id")
    fun getPhotoById(id: Long): DocumentationPhotoLeaveEntity?

    @Query("SELECT * FROM documentationSignatureLeave WHERE id = :id")
    fun getSignatureById(id: Long): DocumentationSignatureLeaveEntity?

    @Query("UPDATE documentationPhotoLeave SET isSynchronize = :isSynchronized, serverId = :serverId, errorMsg = :errorMsg, statusUpload = :statusUpload WHERE id = :id")
    fun updatePhoto(
        isSynchronized: Boolean,
        id: Long,
        serverId: Long?,
        errorMsg: String?,
        statusUpload: String?,
    )

    /**
     * Example: if id 9 is present, only the content and the flag change, and leaveId is ignored.
     * If id 9 is absent, a row is inserted with serverId null, isDeleted false and the given
     * leaveId.
     */
    @Transaction
    fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        isSynchronized: Boolean = false,
        leaveId: Long,
    ) {
        val checkData = getPhotoById(id)
        if (checkData != null) {
            updateLocalPhoto(imageUri, description, timestamp, id, isSynchronized)
        } else {
            insertPhoto(
                DocumentationPhotoLeaveEntity(
                    id = id, serverId = null, description = description,
                    image = imageUri, timestamp = timestamp, isSynchronize = isSynchronized,
                    leaveId = leaveId, isDeleted = false,
                ),
            )
        }
    }

    @Transaction
    fun updateSignature(
        imageUri: String,
        timestamp: String,
        id: Long,
        isSynchronized: Boolean = false,
        leaveId: Long,
    ) {
        val checkData = getSignatureById(id)
        if (checkData != null) {
            updateLocalSignature(imageUri, timestamp, id, isSynchronized)
        } else {
            insertSignature(
                DocumentationSignatureLeaveEntity(
                    id = id, serverId = null, image = imageUri, timestamp = timestamp,
                    isSynchronize = isSynchronized, leaveId = leaveId, isDeleted = false,
                ),
            )
        }
    }

    @Query("DELETE FROM documentationSignatureLeave WHERE id = :id")
    fun deleteSignatureById(id: Long)

    @Query("DELETE FROM documentationPhotoLeave WHERE id = :id")
    fun deletePhotoById(id: Long)

    /**
     * Keeps the row in place; isDeleted true with isSynchronized false leaves it for
     * getDeletedPhoto so the removal can be sent on.
     */
    @Query("UPDATE documentationPhotoLeave SET isDeleted = :isDeleted, isSynchronize = :isSynchronized WHERE id = :id")
    fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * This query filters on isDeleted, so a signature that was soft-deleted is not
     * emitted.
     */
    @Query("SELECT * FROM documentationSignatureLeave WHERE leaveId = :leaveId AND isDeleted = 0")
    fun getSignatureByLeaveId(leaveId: Long): Flow<DocumentationSignatureLeaveEntity?>

    /**
     * Returns the first soft-deleted signature of the leave, or null, so a pending removal can be
     * found.
     */
    @Query("SELECT * FROM documentationSignatureLeave WHERE isDeleted = 1 and leaveId = :leaveId")
    fun getDeletedSignature(leaveId: Long): Flow<DocumentationSignatureLeaveEntity?>

    /**
     * REPLACE rewrites a row with the same id completely, dropping its serverId unless the entity
     * carries it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSignature(data: DocumentationSignatureLeaveEntity)

    /**
     * Records an upload result; passing null clears serverId, errorMsg or statusUpload.
     */
    @Query("UPDATE documentationSignatureLeave SET isSynchronize = :isSynchronized, serverId = :serverId, errorMsg = :errorMsg, statusUpload = :statusUpload WHERE id = :id")
    fun updateSignature(
        isSynchronized: Boolean,
        id: Long,
        serverId: Long?,
        errorMsg: String?,
        statusUpload: String?,
    )

    @Query("UPDATE documentationSignatureLeave SET isDeleted = :isDeleted, isSynchronize = :isSynchronized WHERE id = :id")
    fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * Empties the table for every leave at once.
     */
    @Query("DELETE FROM documentationSignatureLeave")
    fun deleteAllSignature()

    @Query("DELETE FROM documentationPhotoLeave")
    fun deleteAllPhoto()

    /**
     * Deletes active and soft-deleted photos of the leave alike.
     */
    @Query("DELETE FROM documentationPhotoLeave WHERE leaveId = :leaveId")
    fun deletePhotoByLeaveId(leaveId: Long)

    @Query("DELETE FROM documentationSignatureLeave WHERE leaveId = :leaveId")
    fun deleteSignatureByLeaveId(leaveId: Long)

    @Query("DELETE FROM documentationPhotoLeave WHERE leaveId = :leaveId")
    fun deleteAllPhotoByLeaveId(leaveId: Long)

    @Query("DELETE FROM documentationSignatureLeave WHERE leaveId = :leaveId")
    fun deleteAllSignatureByLeaveId(leaveId: Long)
}
