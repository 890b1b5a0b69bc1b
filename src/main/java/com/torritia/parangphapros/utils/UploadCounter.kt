/*
 * Computes the item total an upload reports progress against. Both overloads start from what is
 * always counted and add one for each part present and still marked unsynchronized; null parts add
 * nothing.
 */
package com.torritia.parangphapros.utils

import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain

/**
 * How many items an upload worker will send, added to TotalUploadHolder.totalUpload when the
 * upload is queued. Each item is one the worker counts as uploaded once it succeeds, so the
 * progress ends at the total.
 */
object UploadCounter {

    /**
     * A visit upload: the customer and the visit when not yet synchronized, each customer image
     * and attachment not yet synchronized, the signature and the photo when present and not
     * synchronized, and each survey image not yet synchronized.
     */
    fun countUpload(
        customer: Customer,
        visit: Visit?,
        addImageData: DocumentationSignatureDomain?,
        addPhotoData: DocumentationPhotoDomain?
    ): Int {
        // Example: an unsynchronized customer with one unsynchronized image, a synchronized visit
        // without survey images, and no signature or photo gives 1 + 0 + 1 = 2.
        var count = 0
        if (!customer.isSynchronize) count++
        if (visit != null && !visit.isSynchronize) count++
        count += (customer.images + customer.attachment).count { !it.isSynchronized }
        // The signature and photo count only when present and not yet synchronized.
        if (addImageData != null && !addImageData.isSynchronize) count++
        if (addPhotoData != null && !addPhotoData.isSynchronize) count++
        count += visit?.surveyResponses.orEmpty()
            .filter { it.imageSize > 0 }
            .sumOf { response -> response.images.count { !it.isSynchronized } }
        // Survey images count only for responses whose imageSize is above zero, and a null visit
        // adds nothing through orEmpty.
        return count
    }

    /**
     * A leave upload: the leave plan itself, plus the signature and the photo when present and
     * not synchronized.
     */
    fun countUpload(signature: DocumentationSignatureDomain?, photo: DocumentationPhotoDomain?): Int {
        // Starts at 1 with no condition; with both a signature and a photo unsynchronized the
        // result is 3.
        var count = 1
        if (signature != null && !signature.isSynchronize) count++
        if (photo != null && !photo.isSynchronize) count++
        return count
    }
}
