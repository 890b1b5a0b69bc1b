package com.torritia.parangphapros.domain.model.retryUpload

import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain

/**
 * A retry entry for a visit with its customer, images and documentation. itemStatus starts as
 * "not_uploaded" and must become "uploaded" before isSynchronized can return true.
 */
data class RetryUploadVisitCustomerDomain (
    override var uuid: String?,
    var visit: Visit?,
    var customer: Customer,
    var images: List<ImageDomain>,
    var imagesDelete: List<ImageDomain>,

    var deleteSurveyImage: List<SurveyImageDomain>,
    override var itemStatus: String = "not_uploaded",
    override var documentationPhoto: DocumentationPhotoDomain?,
    override var deleteDocumentationPhoto: DocumentationPhotoDomain?,
    override var documentationSignature: DocumentationSignatureDomain?,
    override var deleteDocumentationSignature: DocumentationSignatureDomain?
) : RetryUploadDomain(uuid,itemStatus, documentationPhoto, deleteDocumentationPhoto, documentationSignature, deleteDocumentationSignature) {
    /**
     * Makes copies of the visit, customer, images and documentation objects, so changes to the
     * copy's nested objects do not reach this instance.
     */
    override fun deepCopy(): RetryUploadDomain {
        return RetryUploadVisitCustomerDomain(
            uuid = uuid,
            visit = visit?.let {
                DeepCopyUtils.getDeepCopyVisit(it)
            },
            customer = DeepCopyUtils.getDeepCopyCustomer(customer),
            images = images.map { it.deepCopy() },
            imagesDelete = imagesDelete.map { it.deepCopy() },
            deleteSurveyImage = deleteSurveyImage,
            itemStatus = itemStatus,

            documentationPhoto = documentationPhoto?.deepCopy(),
            deleteDocumentationPhoto = deleteDocumentationPhoto?.deepCopy(),
            documentationSignature = documentationSignature?.deepCopy(),
            deleteDocumentationSignature = deleteDocumentationSignature?.deepCopy(),
        )
    }

    /**
     * Counts the same entries as countTotalUpload, so current never exceeds total. Pending deletes
     * are counted by neither.
     */
    override fun countCurrentUpload(): Int {
        // A null visit makes this null, which falls to else and adds nothing.
        var count = when(visit?.isSynchronize){
            true -> 1
            else -> 0
        }
        if(customer.isSynchronize){
            count++
        }
        images.forEach {
            if(it.isSynchronized){
                count++
            }
        }

        if(documentationSignature != null){
            if(documentationSignature != null && documentationSignature?.isSynchronize == true){
                count++
            }
        }
        if(documentationPhoto != null){
            if(documentationPhoto != null && documentationPhoto?.isSynchronize == true){
                count++
            }
        }

        return count
    }

    /**
     * Total is the visit/customer slot plus one per image, signature and photo; with no visit only
     * the customer counts. Example: visit, 3 images, a signature and no photo gives 2 + 3 + 1 + 0
     * = 6.
     */
    override fun countTotalUpload(): Int {
        // The value is 2 when a visit exists (visit plus customer) and 1 for the customer alone.
        val visitBool = when(visit){
            null -> 1
            else -> 2
        }

        val imageCount = images.size
        val documentationSignature = when(documentationSignature){
            null -> 0
            else -> 1
        }
        val documentationPhoto = when(documentationPhoto){
            null -> 0
            else -> 1
        }
        return visitBool + imageCount + documentationSignature + documentationPhoto
    }

    /**
     * Passes the current references straight through; nothing is copied here.
     */
    override fun toUploadDomain(): UploadDomain {
        return UploadVisitCustomerDomain(
            visit = visit,
            images = images,
            imagesDelete = imagesDelete,

            customer = customer,
            deleteSurveyImage = deleteSurveyImage,
            documentationPhoto = documentationPhoto,
            deleteDocumentationPhoto = deleteDocumentationPhoto,
            documentationSignature = documentationSignature,
            deleteDocumentationSignature = deleteDocumentationSignature
        )
    }


    /**
     * Checks if the current state of retry is synchronized based on specific conditions.
     *
     * This function first checks if the `itemStatus` is equal to "uploaded". If it is not, the function returns false.
     * If `itemStatus` is "uploaded", it then checks several entities to determine if they are synchronized.
     * It ensures that the `imagesDelete` list is empty and that all items in `images` are synchronized.
     * Additionally, it checks that `visit` and `customer` objects are also synchronized.
     * Finally, it checks optional `deleteDocumentationSignature`, `documentationSignature`,
     * `deleteDocumentationPhoto`, and `documentationPhoto` for synchronization.
     *
     * If all these conditions are met, the function returns true, indicating that the state is synchronized.
     * Otherwise, it returns false.
     *
     * @return true if all relevant parts of the state are synchronized, false otherwise.
     */
    override fun isSynchronized(): Boolean {
        // Without the "uploaded" status, the item is never reported synchronized, whatever its
        // parts say.
        if(itemStatus != "uploaded"){
            return false
        }

        // Any image still queued for deletion makes the whole item unsynchronized, even if every
        // kept image is synchronized.
        val isSynchronizeImages = (imagesDelete.isEmpty() && images.all { it.isSynchronized })
        // A missing visit does not block synchronization; only the customer is then required.
        val isSynchronizeVisit = if(visit != null) visit!!.isSynchronize else true
        val isSynchronizedCustomer = customer.isSynchronize

        // A pending signature delete keeps the item unsynchronized until that field is cleared.
        val isSynchronizedDeleteSignature = if(deleteDocumentationSignature != null) false else true
        val isSynchronizedSignature = if(documentationSignature != null) documentationSignature!!.isSynchronize else true

        // A pending photo delete blocks synchronization in the same way.
        val isSynchronizedDeletePhoto = if(deleteDocumentationPhoto != null) false else true
        val isSynchronizedPhoto = if(documentationPhoto != null) documentationPhoto!!.isSynchronize else true

        return isSynchronizedCustomer && isSynchronizeImages && isSynchronizeVisit
                && isSynchronizedDeleteSignature && isSynchronizedSignature
                && isSynchronizedDeletePhoto && isSynchronizedPhoto
    }

    /**
     * The customer name is used as the display label even when a visit is present.
     */
    override fun getItemName(): String = customer.name
}
