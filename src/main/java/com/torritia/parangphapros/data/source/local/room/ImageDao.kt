/*
 * Room access to the image table, where each row holds a customer's image with the sync flags
 * isSynchronize and isDeleted and an upload status. The Flow reads filter on those flags. Updates
 * are keyed by uri or imageId. The @Transaction methods pair a delete with an insert, or a flag
 * update with a cleanup, in one transaction. Rows that are both deleted and synchronized are
 * removed in two ways: deleteItemNotUploaded removes those not 'uploaded', and deleteItemUploaded
 * removes uploaded ones one uri at a time.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torritia.parangphapros.data.source.local.entitiy.ImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ImageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(image: ImageEntity)

    /**
     * Leaves out only rows that are both synchronized and deleted; for example, a row with
     * isSynchronize=1 and isDeleted=0 is still returned.
     */
    @Query("SELECT * FROM image WHERE customerCode = :customerCode AND (isSynchronize = 0 OR isDeleted = 0)")
    fun getImageUploadByCustomer(customerCode: String): Flow<List<ImageEntity>>

    /**
     * Yields one code per matching row, so a customer with two pending deleted images appears
     * twice.
     */
    @Query("SELECT customerCode FROM image WHERE isDeleted = 1 AND isSynchronize = 0 AND customerCode IN (:customerCodes)")
    fun getImageUploadNoVisitAndCustomerBind(customerCodes: List<String>): Flow<List<String>>

    @Query("SELECT * FROM image WHERE customerCode = :customerCode AND isDeleted = 1 AND isSynchronize = 0")
    fun getDeleteImageUpload(customerCode: String): Flow<List<ImageEntity>>

    /**
     * Keyed by uri, so every row sharing that uri gets the same flags, imageCode and status.
     */
    @Query("UPDATE image SET isSynchronize = :isSynchronized, imageCode = :uuid, errorMsg = :errorMsg, statusUpload = :statusUpload WHERE uri = :uri")
    suspend fun updateImageNew(isSynchronized: Boolean, uri: String, uuid: String, errorMsg: String, statusUpload: String)

    @Query("UPDATE image SET isSynchronize = :isSynchronized, errorMsg = :errorMsg, statusUpload = :statusUpload WHERE uri = :uri")
    suspend fun updateImage(isSynchronized: Boolean, uri: String, errorMsg: String, statusUpload: String)

    /**
     * Has no WHERE clause, so the message is written to every image row.
     */
    @Query("UPDATE image SET errorMsg = :errorMsg")
    suspend fun updateFailedUpload(errorMsg: String)

    @Query("DELETE FROM image WHERE customerCode = :customerCode")
    fun deleteImage(customerCode: String)

    @Query("DELETE FROM image")
    fun deleteAllImage()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(image: List<ImageEntity>)

    // Replaces all images of the customer with the given one
    @Transaction
    suspend fun insertCustomerImage(image: ImageEntity) {
        deleteImage(image.customerCode)
        insert(image)
    }

    /**
     * Same replace-all as insertCustomerImage, but the list insert uses REPLACE, so rows in images
     * with the same key overwrite each other and the later one wins.
     */
    @Transaction
    suspend fun insertCustomerImages(customerCode: String, images: List<ImageEntity>) {
        deleteImage(customerCode)
        insert(images)
    }

    /**
     * Marks the ids first, then purges. With isDeleted and isSynchronized both true, marked rows
     * whose statusUpload is not 'uploaded' are removed in the same transaction, while 'uploaded'
     * ones stay for deleteItemUploaded.
     */
    @Transaction
    suspend fun updateAndDeleteUploadImage(ids: List<Long>, isDeleted: Boolean, isSynchronized: Boolean, customerCode: String) {
        deleteUploadImage(ids, isDeleted, isSynchronized)
        deleteItemNotUploaded(customerCode)
    }

    @Query("UPDATE image SET isDeleted = :isDeleted, isSynchronize = :isSynchronized where imageId IN (:ids)")
    suspend fun deleteUploadImage(ids: List<Long>, isDeleted: Boolean, isSynchronized: Boolean)

    /**
     * A null statusUpload matches neither this query nor deleteItemUploaded, because SQL
     * comparisons with NULL are never true.
     */
    @Query("DELETE FROM image WHERE isDeleted = 1 AND isSynchronize = 1 AND statusUpload <> 'uploaded' AND customerCode = :customerCode")
    suspend fun deleteItemNotUploaded(customerCode: String)

    @Query("DELETE FROM image WHERE isDeleted = 1 AND isSynchronize = 1 AND statusUpload = 'uploaded' AND customerCode = :customerCode AND uri = :uri")
    suspend fun deleteItemUploaded(customerCode: String, uri: String)
}
