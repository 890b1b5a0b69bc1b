/*
 * Tracks attachment images per customer in attachment_upload, from capture through upload. A
 * customer's rows are replaced inside a transaction and later flagged with isDeleted and
 * isSynchronize. Rows are then updated by uri with the upload result: status, error message and
 * imageCode. updateAndDeleteUploadImage pairs a flag update with a purge of that customer's
 * synchronized deleted rows.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.AttachmentImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AttachmentImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attachmentImage: AttachmentImageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attachmentImages: List<AttachmentImageEntity>)

    /**
     * The delete uses the entity's own customerCode, so afterwards that customer has exactly this
     * one attachment row.
     */
    @Transaction
    suspend fun insertCustomerAttachment(attachmentImage: AttachmentImageEntity) {
        deleteAttachment(attachmentImage.customerCode)
        insert(attachmentImage)
    }

    /**
     * Rows to delete are chosen by the customerCode argument, not by the codes inside
     * attachmentImages. Inserted rows keep whatever customer code they carry.
     */
    @Transaction
    suspend fun insertCustomerAttachments(
        customerCode: String,
        attachmentImages: List<AttachmentImageEntity>
    ) {
        deleteAttachment(customerCode)
        insert(attachmentImages)
    }

    @Query("SELECT * FROM attachment_upload where customerCode in (:customerCode) order by imageId")
    fun getAttachmentUploadByCustomer(customerCode: String): Flow<List<AttachmentImageEntity>>

    /**
     * The attachments marked deleted and not yet synchronized, as the image table's
     * getDeleteImageUpload selects them. Booleans are stored as 0 and 1.
     */
    @Query("SELECT * FROM attachment_upload where isDeleted = 1 and isSynchronize = 0 and customerCode in (:customerCode) order by imageId")
    fun getDeleteAttachmentUpload(customerCode: String): Flow<List<AttachmentImageEntity>>

    /**
     * Example: ids [3, 4] with isDeleted true and isSynchronized false gives rows 3 and 4
     * isDeleted = 1 and isSynchronize = 0. They then survive the purge, which only removes rows
     * with isSynchronize = 1.
     */
    suspend fun updateAndDeleteUploadImage(
        ids: List<Long>,
        isDeleted: Boolean,
        isSynchronized: Boolean,
        customerCode: String
    ) {
        deleteUploadAttachment(ids, isDeleted, isSynchronized)
        // This runs after the flags are set, so rows just marked deleted stay for the upload.
        deleteItemNotUploaded(customerCode)
    }

    @Query("DELETE FROM attachment_upload WHERE customerCode = :customerCode")
    fun deleteAttachment(customerCode: String)

    @Query("UPDATE attachment_upload SET isDeleted = :isDeleted, isSynchronize = :isSynchronized WHERE imageId IN (:ids)")
    suspend fun deleteUploadAttachment(ids: List<Long>, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * uri is both the match key and a SET target, so it stays the same. Every row with that uri
     * gets the new flag, error message and status.
     */
    @Query("UPDATE attachment_upload SET isSynchronize = :isSynchronized, uri = :uri," +
            " errorMsg = :errorMsg, statusUpload = :statusUpload WHERE uri = :uri")
    suspend fun updateAttachment(isSynchronized: Boolean, uri: String, errorMsg: String, statusUpload: String)

    /**
     * Matches by uri like updateAttachment, but writes the uuid argument into imageCode.
     */
    @Query("UPDATE attachment_upload SET isSynchronize = :isSynchronized, imageCode = :uuid," +
            " errorMsg = :errorMsg, statusUpload = :statusUpload WHERE uri = :uri")
    suspend fun updateAttachmentNew(isSynchronized: Boolean, uri: String, uuid: String, errorMsg: String, statusUpload: String)

    /**
     * Clears rows that are deleted and synchronized but whose statusUpload is not 'uploaded', as
     * the image table's deleteItemNotUploaded does; rows just marked deleted stay for the upload.
     */
    @Query("DELETE FROM attachment_upload where customerCode in (:customerCode) and isDeleted = 1 and isSynchronize = 1 and statusUpload <> 'uploaded'")
    suspend fun deleteItemNotUploaded(customerCode: String)

    /**
     * Only the synchronized row is removed. An unsynchronized row for the same customer and uri
     * stays.
     */
    @Query("DELETE FROM attachment_upload where customerCode = :customerCode and uri = :uri and isSynchronize = 1")
    suspend fun deleteItemUploaded(customerCode: String, uri: String)

    @Query("DELETE FROM attachment_upload")
    suspend fun deleteAllAttachment()

    /**
     * Overwrites errorMsg on every row that already has one, across all customers. Rows whose
     * errorMsg is null keep it null.
     */
    @Query("update attachment_upload set errorMsg = :errorMsg where errorMsg is not null")
    suspend fun updateFailedUpload(errorMsg: String)

    /**
     * GROUP BY returns each customer code once. Only codes outside customerCodes are returned, and
     * 'NEW' is always left out.
     */
    @Query("select customerCode from attachment_upload where customerCode not in (:customerCodes) and customerCode is not 'NEW' group by customerCode")
    fun getAttachmentUploadNoVisitAndCustomerBind(customerCodes: List<String>): Flow<List<String>>
}
