/*
 * Hands each image use-case call straight to the injected image repository with no extra logic.
 * Insert, per-customer queries and batch update-or-delete therefore behave exactly as the
 * repository does.
 */
package com.torritia.parangphapros.domain.usecase.image

import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.repository.IImageRepository
import javax.inject.Inject

class ImageInteractor @Inject constructor(private val imageRepository: IImageRepository) : ImageUseCase {

    override suspend fun insert(image: ImageDomain, isDeleted: Boolean) =
        imageRepository.insert(image, isDeleted)

    override suspend fun insert(images: List<ImageDomain>) = imageRepository.insert(images)

    override fun getImageUploadByCustomer(customerCode: String) =
        imageRepository.getImageUploadByCustomer(customerCode)

    override suspend fun getDeleteImageUploadByCustomer(customerCode: String) =
        imageRepository.getDeleteImageUploadByCustomer(customerCode)

    /**
     * Passes ids, isDeleted and customerCode through unchanged. What an empty id list does is up
     * to the repository.
     */
    override suspend fun updateAndDeleteUploadImage(
        ids: List<Long>,
        isDeleted: Boolean,
        customerCode: String
    ) {
        imageRepository.updateAndDeleteUploadImage(ids, isDeleted, customerCode)
    }

    override suspend fun updateAndDeleteAttachment(
        ids: List<Long>,
        isDeleted: Boolean,
        customerCode: String
    ) {
        imageRepository.updateAndDeleteAttachment(ids, isDeleted, customerCode)
    }

}
