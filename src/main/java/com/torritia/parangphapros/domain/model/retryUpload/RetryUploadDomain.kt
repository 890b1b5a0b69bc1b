/*
 * Defines the common shape of an item waiting for an upload retry. Each item has an identifier, a
 * status string, and optional photo and signature documentation, plus copies of each kept
 * separately for deletion. Subclasses supply copying, a display name, a done/total progress pair,
 * a sync check and conversion to an upload request.
 */
package com.torritia.parangphapros.domain.model.retryUpload

import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain

abstract class RetryUploadDomain(
    @Transient
    open var uuid: String?,

    @Transient
    open var itemStatus: String,

    // documentation
    @Transient
    open var documentationPhoto: DocumentationPhotoDomain?,

    // documentation for delete
    @Transient
    open var deleteDocumentationPhoto: DocumentationPhotoDomain?,

    // documentation (signature)
    @Transient
    open var documentationSignature: DocumentationSignatureDomain?,

    // document yang digunakan untuk delete
    @Transient
    open var deleteDocumentationSignature: DocumentationSignatureDomain?,
) {

    abstract fun deepCopy(): RetryUploadDomain

    abstract fun getItemName(): String

    /**
     * Pairs with countTotalUpload as a done/total progress count over the parts a subclass chooses
     * to track.
     */
    abstract fun countCurrentUpload(): Int

    abstract fun countTotalUpload(): Int

    /**
     * Separate from the progress counts: a subclass may also check status and pending deletions
     * here.
     */
    abstract fun isSynchronized(): Boolean

    abstract fun toUploadDomain(): UploadDomain

}
