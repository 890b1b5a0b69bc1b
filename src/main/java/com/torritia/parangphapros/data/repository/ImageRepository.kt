/*
 * Moves images between the domain layer and two local data sources, converting with DataMapper in
 * both directions. A single image goes to the image source when its label is null or blank and to
 * the attachment source otherwise, but a list always goes to the image source. The two queries
 * wrap the image source's flows as Resource values built on the IO dispatcher.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.local.datasource.LocalAttachmentImageDataSource
import com.torritia.parangphapros.data.source.local.datasource.LocalImageDataSource
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.repository.IImageRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ImageRepository @Inject constructor(
    private val localImageDataSource: LocalImageDataSource,
    private val localAttachmentImageDataSource: LocalAttachmentImageDataSource
)  : IImageRepository {
    override suspend fun insert(image: ImageDomain, isDeleted: Boolean) {
        // Only the label picks the target, so a whitespace-only label counts as blank and goes to
        // the image source.
        return if(image.label.isNullOrBlank()){
            val imageEntity = DataMapper.mapImageDomainToImageEntity(image,isDeleted)
            localImageDataSource.insert(imageEntity)
        }else{
            val attachmentEntity = DataMapper.mapImageDomainToAttachmentEntity(image, isDeleted)
            localAttachmentImageDataSource.insert(attachmentEntity)
        }
    }

    /**
     * No label check is made here, so labelled images in the list also go to the image source.
     */
    override suspend fun insert(images: List<ImageDomain>) {
        val imageEntity = DataMapper.mapImageDomainsToImageEntities(images)
        localImageDataSource.insert(imageEntity)
    }

    /**
     * flowOn below runs this builder, the query and the mapping on the IO dispatcher.
     */
    override fun getImageUploadByCustomer(customerCode: String): Flow<Resource<List<ImageDomain>>> {
        return flow {
            // catch comes before collect, so it only handles failures from the query or the
            // mapping: it emits one Error with the exception text, and then the flow ends.
            localImageDataSource.getImageUploadByCustomer(customerCode)
                .map {
                    DataMapper.mapImageEntitiesToImageDomain(it)
                }
                .catch { e ->
                    emit(Resource.Error(e.toString()))
                }
                .collect { imageDomains ->
                    emit(Resource.Success(imageDomains))
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pipeline as getImageUploadByCustomer, fed by the source's other query.
     */
    override fun getDeleteImageUploadByCustomer(customerCode: String): Flow<Resource<List<ImageDomain>>> {
        return flow {
            localImageDataSource.getDeleteImageUploadByCustomer(customerCode)
                .map {
                    DataMapper.mapImageEntitiesToImageDomain(it)
                }
                .catch { e ->
                    emit(Resource.Error(e.toString()))
                }
                .collect { imageDomains ->
                    emit(Resource.Success(imageDomains))
                }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Passes the arguments unchanged; the meaning of isDeleted is decided by the data source.
     */
    override suspend fun updateAndDeleteUploadImage(ids: List<Long>, isDeleted: Boolean, customerCode: String) {
         localImageDataSource.updateAndDeleteUploadImage(ids,isDeleted, customerCode)
    }

    override suspend fun updateAndDeleteAttachment(ids: List<Long>, isDeleted: Boolean, customerCode: String) {
        localAttachmentImageDataSource.updateAndDeleteAttachment(ids,isDeleted, customerCode)
    }
}
