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
     * Drops every attachment of the same customer first, so a customer keeps only this one row.
     */
    @Transaction
    suspend fun insertCustomerAttachment(attachmentImage: AttachmentImageEntity) {
        deleteAttachment(attachmentImage.customerCode)
        insert(attachmentImage)
    }

    /**
     * The customerCode argument, not the entities' own codes, decides which rows are cleared.
     */
    @Transaction
    suspend fun insertCustomerAttachments(
        customerCode: String,
        attachmentImages: List<AttachmentImageEntity>
    ) {
        deleteAttachment(customerCode)
        insert(attachmentImages)
    }

    @Query("SELECT * FROM attachment_upload where customer_code in (:customerCode) order by id_doc_camelcase")
    fun getAttachmentUploadByCustomer(customerCode: String): Flow<List<AttachmentImageEntity>>

    /**
     * Booleans in this table are compared as the text 'False' and 'True', not 0 and 1, so the
     * stored form must stay text.
     */
    @Query("SELECT * FROM attachment_upload where is_delete = 'False' and customer_code in (:customerCode) order by id_doc_camelcase")
    fun getDeleteAttachmentUpload(customerCode: String): Flow<List<AttachmentImageEntity>>

    suspend fun updateAndDeleteUploadImage(
        ids: List<Long>,
        isDeleted: Boolean,
        isSynchronized: Boolean,
        customerCode: String
    ) {
        deleteUploadAttachment(ids, isDeleted, isSynchronized)
        // This runs after the flags are set, so rows just marked uploaded survive and the
        // remaining unuploaded rows of the customer are removed.
        deleteItemNotUploaded(customerCode)
    }

    @Query("DELETE FROM attachment_upload WHERE customer_code = :customerCode")
    fun deleteAttachment(customerCode: String)

    @Query("UPDATE attachment_upload SET is_delete = :isDeleted, is_upload = :isSynchronized WHERE id IN (:ids)")
    suspend fun deleteUploadAttachment(ids: List<Long>, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * Setting uri to itself leaves it unchanged; rows are matched by uri.
     */
    @Query("UPDATE attachment_upload SET is_upload = :isSynchronized, uri = :uri," +
            " error_message = :errorMsg, status_upload = :statusUpload WHERE uri = :uri")
    suspend fun updateAttachment(isSynchronized: Boolean, uri: String, errorMsg: String, statusUpload: String)

    @Query("UPDATE attachment_upload SET is_upload = :isSynchronized, uri = :uri," +
            " error_message = :errorMsg, status_upload = :statusUpload WHERE id_doc_attachment = :uuid")
    suspend fun updateAttachmentNew(isSynchronized: Boolean, uri: String, uuid: String, errorMsg: String, statusUpload: String)

    /**
     * Only rows whose is_upload is the text 'False' are removed.
     */
    @Query("DELETE FROM attachment_upload where customer_code in (:customerCode) and is_upload = 'False'")
    suspend fun deleteItemNotUploaded(customerCode: String)

    @Query("DELETE FROM attachment_upload where customer_code = :customerCode and uri = :uri and is_upload = 'True'")
    suspend fun deleteItemUploaded(customerCode: String, uri: String)

    @Query("DELETE FROM attachment_upload")
    suspend fun deleteAllAttachment()

    @Query("update attachment_upload set error_message = :errorMsg where error_message is not null")
    suspend fun updateFailedUpload(errorMsg: String)

    /**
     * Returns each customer code once, excluding the given codes and the 'NEW' placeholder.
     */
    @Query("select customer_code from attachment_upload where customer_code not in (:customerCodes) and customer_code is not 'NEW' group by customer_code")
    fun getAttachmentUploadNoVisitAndCustomerBind(customerCodes: List<String>): Flow<List<String>>
}
