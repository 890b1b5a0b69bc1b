/*
 * Images are stored per customer code, with separate reads for uploads and deleted uploads, and
 * batch updates that take ids with an isDeleted flag.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ImageDomain
import kotlinx.coroutines.flow.Flow

interface IImageRepository {

    suspend fun insert(images: List<ImageDomain>)

    /**
     * isDeleted defaults to false for a single insert.
     */
    suspend fun insert(image: ImageDomain, isDeleted: Boolean = false)

    fun getImageUploadByCustomer(customerCode: String): Flow<Resource<List<ImageDomain>>>

    fun getDeleteImageUploadByCustomer(customerCode: String): Flow<Resource<List<ImageDomain>>>

    suspend fun updateAndDeleteUploadImage(ids: List<Long>, isDeleted: Boolean, customerCode: String)

    suspend fun updateAndDeleteAttachment(ids: List<Long>, isDeleted: Boolean, customerCode: String)
}
