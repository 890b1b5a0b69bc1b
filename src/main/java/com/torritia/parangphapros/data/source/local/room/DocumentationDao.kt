/*
 * Room access to a visit's documentation photo and signature rows. updatePhoto and updateSignature
 * upsert a local edit and mark it unsynchronized by default; the overloads taking serverId,
 * errorMsg and statusUpload record an upload outcome. Removal is either soft, setting isDeleted
 * with the sync flag so getDeletedPhoto or getDeletedSignature can still find the row, or hard,
 * deleting by id, server id, visit or whole table. Each Flow yields one row, or null, per visit.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationPhotoEntity
import com.torritia.parangphapros.data.source.local.entitiy.DocumentationSignatureEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DocumentationDao {
    /**
     * Room emits only the first matching row, or null when the visit has no active photo.
     */
    @Query("SELECT * FROM documentation_photo WHERE visitId = :visitId AND isDeleted = 0")
    fun getPhotoByVisitId(visitId: Long): Flow<DocumentationPhotoEntity?>

    @Query("SELECT * FROM documentation_photo WHERE isDeleted = 1 and visitId = :visitId")
    fun getDeletedPhoto(visitId: Long): Flow<DocumentationPhotoEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhoto(data: DocumentationPhotoEntity)

    /**
     * Touches only the content fields and the sync flag, so serverId, visitId, isDeleted and the
     * upload status keep their values. isSynchronized defaults to false, so an edit is queued for
     * upload again.
     */
    @Query("UPDATE documentation_photo SET image = :imageUri, description = :description, timestamp = :timestamp, isSynchronize = :isSynchronized WHERE id = :id")
    fun updateLocalPhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        isSynchronized: Boolean = false
    )

    @Query("UPDATE documentation_signature SET image = :imageUri, timestamp = :timestamp, isSynchronize = :isSynchronized WHERE id = :id ")
    fun updateLocalSignature(imageUri: String, timestamp: String, id: Long, isSynchronized: Boolean = false)

    /**
     * Blocking lookup that returns null when the row is absent; the upsert methods use it to
     * choose between update and insert.
     */
    @Query("SELECT * FROM documentation_photo WHERE id = :id")
    fun getPhotoById(id: Long): DocumentationPhotoEntity?

    @Query("SELECT * FROM documentation_signature WHERE id = :id")
    fun getSignatureById(id: Long): DocumentationSignatureEntity?

    @Query("UPDATE documentation_photo SET isSynchronize = :isSynchronized, serverId = :serverId, errorMsg = :errorMsg, statusUpload = :statusUpload WHERE id = :id")
    fun updatePhoto(
        isSynchronized: Boolean,
        id: Long,
        serverId: Long?,
        errorMsg: String?,
        statusUpload: String?,
    )

    @Transaction
    fun updatePhoto(
        imageUri: String,
        description: String,
        timestamp: String,
        id: Long,
        isSynchronized: Boolean = false,
        visitId: Long,
    ) {
        val checkData = getPhotoById(id)
        if (checkData != null) {
            updateLocalPhoto(imageUri, description, timestamp, id, isSynchronized)
        } else {
            insertPhoto(
                DocumentationPhotoEntity(
                    id = id, serverId = null, description = description,
                    image = imageUri, timestamp = timestamp, isSynchronize = isSynchronized,
                    visitId = visitId, isDeleted = false,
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
        visitId: Long,
    ) {
        val checkData = getSignatureById(id)
        if (checkData != null) {
            updateLocalSignature(imageUri, timestamp, id, isSynchronized)
        } else {
            insertSignature(
                DocumentationSignatureEntity(
                    id = id, serverId = null, image = imageUri, timestamp = timestamp,
                    isSynchronize = isSynchronized, visitId = visitId, isDeleted = false,
                ),
            )
        }
    }

    @Query("DELETE FROM documentation_signature WHERE id = :id")
    fun deleteSignatureById(id: Long)

    @Query("DELETE FROM documentation_photo WHERE id = :id")
    fun deletePhotoById(id: Long)

    /**
     * Soft delete: the row stays in place, so a call with isDeleted true and isSynchronized false
     * leaves it for getDeletedPhoto to report.
     */
    @Query("UPDATE documentation_photo SET isDeleted = :isDeleted, isSynchronize = :isSynchronized WHERE id = :id")
    fun deletePhotoById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * Unlike getPhotoByVisitId, this does not filter on isDeleted, so a soft-deleted signature is
     * emitted too.
     */
    @Query("SELECT * FROM documentation_signature WHERE visitId = :visitId")
    fun getSignatureByVisitId(visitId: Long): Flow<DocumentationSignatureEntity?>

    @Query("SELECT * FROM documentation_signature WHERE isDeleted = 1 and visitId = :visitId")
    fun getDeletedSignature(visitId: Long): Flow<DocumentationSignatureEntity?>

    /**
     * REPLACE overwrites a row with the same id completely, including its serverId and upload
     * status.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSignature(data: DocumentationSignatureEntity)

    @Query("UPDATE documentation_signature SET isSynchronize = :isSynchronized, serverId = :serverId, errorMsg = :errorMsg, statusUpload = :statusUpload WHERE id = :id")
    fun updateSignature(
        isSynchronized: Boolean,
        id: Long,
        serverId: Long?,
        errorMsg: String?,
        statusUpload: String?,
    )

    @Query("UPDATE documentation_signature SET isDeleted = :isDeleted, isSynchronize = :isSynchronized WHERE id = :id")
    fun deleteSignatureById(id: Long, isDeleted: Boolean, isSynchronized: Boolean)

    @Query("DELETE FROM documentation_signature")
    fun deleteAllSignature()

    @Query("DELETE FROM documentation_photo")
    fun deleteAllPhoto()

    /**
     * Rows that were never uploaded hold a null serverId, and SQL equality never matches null, so
     * those rows are untouched.
     */
    @Query("DELETE FROM documentation_photo WHERE serverId = :serverId")
    fun deletePhotoByServerId(serverId: Long)

    @Query("DELETE FROM documentation_signature WHERE serverId = :serverId")
    fun deleteSignatureByServerId(serverId: Long)

    /**
     * Removes the visit's photos whether they are soft-deleted or not.
     */
    @Query("DELETE FROM documentation_photo WHERE visitId = :visitId")
    fun deleteAllPhotoByVisitId(visitId: Long)

    @Query("DELETE FROM documentation_signature WHERE visitId = :visitId")
    fun deleteAllSignatureByVisitId(visitId: Long)
}
