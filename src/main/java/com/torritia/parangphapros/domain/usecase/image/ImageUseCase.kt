/*
 * Contract for storing images, reading a customer's uploaded or deleted images, and updating or
 * deleting them in batches by id.
 */
package com.torritia.parangphapros.domain.usecase.image

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ImageDomain
import kotlinx.coroutines.flow.Flow

interface ImageUseCase {

    /**
     * isDeleted defaults to false when callers omit it.
     */
    suspend fun insert(image: ImageDomain, isDeleted: Boolean = false)

    suspend fun insert(images: List<ImageDomain>)

    /**
     * Returns its Flow without suspending, unlike the deleted-image query, which must be called
     * from a coroutine.
     */
    fun getImageUploadByCustomer(customerCode: String): Flow<Resource<List<ImageDomain>>>

    suspend fun getDeleteImageUploadByCustomer(customerCode: String): Flow<Resource<List<ImageDomain>>>

    suspend fun updateAndDeleteUploadImage(ids: List<Long>, isDeleted: Boolean, customerCode: String)

    suspend fun updateAndDeleteAttachment(ids: List<Long>, isDeleted: Boolean, customerCode: String)
}
