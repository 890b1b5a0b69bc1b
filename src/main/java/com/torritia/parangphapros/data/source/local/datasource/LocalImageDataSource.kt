/*
 * Wraps the image DAO for upload records, mostly passing calls straight through. Two methods add
 * logic: updateAndDeleteUploadImage fixes one DAO argument, and updateImage picks a DAO call
 * depending on whether an image code is given. Customer-scoped reads and deletes take a customer
 * code.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.ImageEntity
import com.torritia.parangphapros.data.source.local.room.ImageDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalImageDataSource @Inject constructor(private val imageDao: ImageDao) {

    suspend fun insert(image: ImageEntity) {
        imageDao.insert(image)
    }

    suspend fun insertCustomerImage(image: ImageEntity) {
        imageDao.insertCustomerImage(image)
    }

    suspend fun insert(images: List<ImageEntity>) {
        imageDao.insert(images)
    }

    suspend fun insertCustomerImages(customerCode: String, images: List<ImageEntity>) {
        imageDao.insertCustomerImages(customerCode, images)
    }

    /**
     * Elements of the returned list are nullable strings, not ImageEntity rows.
     */
    fun getImageUploadNoVisitAndCustomerBind(customerCodes: List<String>): Flow<List<String?>> {
        return imageDao.getImageUploadNoVisitAndCustomerBind(customerCodes)
    }

    fun getImageUploadByCustomer(customerCode: String): Flow<List<ImageEntity>> {
        return imageDao.getImageUploadByCustomer(customerCode)
    }

    fun getDeleteImageUploadByCustomer(customerCode: String): Flow<List<ImageEntity>> {
        return imageDao.getDeleteImageUpload(customerCode)
    }

    /**
     * Always passes false as the DAO's third argument, so callers only choose isDeleted.
     */
    suspend fun updateAndDeleteUploadImage(ids: List<Long>, isDeleted: Boolean, customerCode: String) {
        imageDao.updateAndDeleteUploadImage(ids, isDeleted, false, customerCode)
    }

    /**
     * imageCode defaults to null, which sends the call to updateImage without a code; any non-null
     * value goes to updateImageNew along with the code.
     */
    suspend fun updateImage(isSynchronized: Boolean, uri: String, imageCode: String? = null, errorMsg: String, statusUpload: String) {
        if (imageCode == null) {
            imageDao.updateImage(isSynchronized, uri, errorMsg, statusUpload)
        } else {
            imageDao.updateImageNew(isSynchronized, uri, imageCode, errorMsg, statusUpload)
        }
    }

    suspend fun updateFailedUpload(errorMsg: String) {
        imageDao.updateFailedUpload(errorMsg)
    }

    suspend fun deleteItemUploaded(customerCode: String, uri: String) {
        imageDao.deleteItemUploaded(customerCode, uri)
    }

    /**
     * Unlike the other writes here, this is not a suspend function and runs on the caller's
     * thread.
     */
    fun deleteAllImage() {
        imageDao.deleteAllImage()
    }

}
