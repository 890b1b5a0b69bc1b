/*
 * Stores and updates attachment images per customer through a single DAO. Its only logic is
 * choosing which update query to run. Every write suspends, while the per-customer reads return
 * Flows straight from the DAO.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.AttachmentImageEntity
import com.torritia.parangphapros.data.source.local.room.AttachmentImageDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalAttachmentImageDataSource @Inject constructor(
    private val attachmentImageDao: AttachmentImageDao,
) {

    suspend fun insert(attachmentImage: AttachmentImageEntity) =
        attachmentImageDao.insert(attachmentImage)

    suspend fun insertCustomerAttachment(
        customerCode: String,
        images: List<AttachmentImageEntity>,
    ) = attachmentImageDao.insertCustomerAttachments(customerCode, images)

    /**
     * imageCode defaults to null but comes before required parameters, so a caller that leaves it
     * out must pass errorMsg and statusUpload by name.
     */
    suspend fun updateAttachment(
        isSynchronized: Boolean,
        uri: String,
        imageCode: String? = null,
        errorMsg: String,
        statusUpload: String,
    ) {
        // A null imageCode selects the DAO update that takes no image code. Any value, for example
        // "IMG1", selects updateAttachmentNew and passes that value along with the other four.
        if (imageCode == null) {
            attachmentImageDao.updateAttachment(isSynchronized, uri, errorMsg, statusUpload)
        } else {
            attachmentImageDao.updateAttachmentNew(
                isSynchronized,
                uri,
                imageCode,
                errorMsg,
                statusUpload
            )
        }
    }

    fun getAttachmentByCustomer(customerCode: String): Flow<List<AttachmentImageEntity>> =
        attachmentImageDao.getAttachmentUploadByCustomer(customerCode)

    fun getDeleteAttachmentByCustomer(customerCode: String): Flow<List<AttachmentImageEntity>> =
        attachmentImageDao.getDeleteAttachmentUpload(customerCode)

    suspend fun updateAndDeleteAttachment(
        ids: List<Long>,
        isDeleted: Boolean,
        customerCode: String
    ) {
        // isSynchronized is always sent as false here, whatever isDeleted is. The function returns
        // Unit, so the DAO call must return Unit too.
        return attachmentImageDao.updateAndDeleteUploadImage(
            ids = ids,
            isSynchronized = false,
            isDeleted = isDeleted,
            customerCode = customerCode,
        )
    }

    suspend fun deleteItemUploaded(customerCode: String, uri: String) =
        attachmentImageDao.deleteItemUploaded(customerCode, uri)

    suspend fun deleteAllAttachment() {
        attachmentImageDao.deleteAllAttachment()
    }
}
