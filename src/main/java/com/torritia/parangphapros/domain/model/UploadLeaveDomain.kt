/*
 * Models uploading a leave plan together with the shared documentation photo and signature
 * changes, as an UploadDomain subtype.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain

data class UploadLeaveDomain(
    var leavePlan: LeavePlanDomain,

    override var documentationPhoto: DocumentationPhotoDomain?,
    override var deleteDocumentationPhoto: DocumentationPhotoDomain?,
    override var documentationSignature: DocumentationSignatureDomain?,
    override var deleteDocumentationSignature: DocumentationSignatureDomain?,
    override var uuid: String? = null,

) : UploadDomain(documentationPhoto, deleteDocumentationPhoto, documentationSignature, deleteDocumentationSignature, uuid)
