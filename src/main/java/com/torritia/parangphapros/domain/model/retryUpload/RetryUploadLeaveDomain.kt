/*
 * Implements a retry item for a leave plan and its optional signature and photo documentation.
 * Progress and sync state come from the isSynchronize flags on the plan and on each attached
 * document. Pending deletions do not count toward progress, but they keep isSynchronized false.
 * toUploadDomain passes the held objects on to an UploadLeaveDomain.
 */
package com.torritia.parangphapros.domain.model.retryUpload

import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadLeaveDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain

data class RetryUploadLeaveDomain(

    override var uuid: String?,

    var leavePlan: LeavePlanDomain,

    override var itemStatus: String = "not_uploaded",

    // documentation
    override var documentationPhoto: DocumentationPhotoDomain?,

    // documentation for delete
    override var deleteDocumentationPhoto: DocumentationPhotoDomain?,

    // documentation (signature)
    override var documentationSignature: DocumentationSignatureDomain?,

    // document yang digunakan untuk delete
    override var deleteDocumentationSignature: DocumentationSignatureDomain?,
) : RetryUploadDomain(
    uuid = uuid,
    itemStatus = itemStatus,
    documentationPhoto = documentationPhoto,
    deleteDocumentationPhoto = deleteDocumentationPhoto,
    documentationSignature = documentationSignature,
    deleteDocumentationSignature = deleteDocumentationSignature
) {
    /**
     * copy() alone would share the plan and documentation objects. Each one is replaced with its
     * own deepCopy result, and null documentation stays null.
     */
    override fun deepCopy(): RetryUploadDomain {
        return this.copy(
            leavePlan = this.leavePlan.deepCopy(),
            documentationPhoto = documentationPhoto?.deepCopy(),
            deleteDocumentationPhoto = deleteDocumentationPhoto?.deepCopy(),
            documentationSignature = documentationSignature?.deepCopy(),
            deleteDocumentationSignature = deleteDocumentationSignature?.deepCopy()
        )
    }

    override fun getItemName(): String {
        return leavePlan.name
    }

    /**
     * Counts each synced part, and absent documentation adds nothing. For example, a synced plan,
     * an unsynced signature and no photo give 1 here and 2 from countTotalUpload.
     */
    override fun countCurrentUpload(): Int {
        var count = 0
        if (leavePlan.isSynchronize) {
            count++
        }
        if (documentationSignature?.isSynchronize == true) {
            count++
        }
        if (documentationPhoto?.isSynchronize == true) {
            count++
        }
        return count
    }

    override fun countTotalUpload(): Int {
        // Starts at 1 because leavePlan is non-null and always counts.
        var count = 1
        if (documentationSignature != null) {
            count++
        }
        if (documentationPhoto != null) {
            count++
        }

        return count
    }

    /**
     * Passes the same object references, not copies. uuid and itemStatus are not carried over.
     */
    override fun toUploadDomain(): UploadDomain {
        return UploadLeaveDomain(
            leavePlan = this.leavePlan,
            documentationPhoto = this.documentationPhoto,
            deleteDocumentationPhoto = this.deleteDocumentationPhoto,
            documentationSignature = this.documentationSignature,
            deleteDocumentationSignature = this.deleteDocumentationSignature
        )
    }

    /**
     * Every check must pass, and any single failure leaves false. itemStatus must equal "uploaded"
     * exactly.
     */
    override fun isSynchronized(): Boolean {
        var result = true
        if (itemStatus != "uploaded") {
            result = false
        }

        if (!leavePlan.isSynchronize) {
            result = false
        }
        if (deleteDocumentationSignature != null) {
            result = false
        }
        // A null document makes this comparison false, so missing documentation does not block
        // sync, while any pending delete object does.
        if (documentationSignature?.isSynchronize == false) {
            result = false
        }
        if (deleteDocumentationPhoto != null) {
            result = false
        }
        if (documentationPhoto?.isSynchronize == false) {
            result = false
        }

        return result
    }

}
