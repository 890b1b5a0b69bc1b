/*
 * Defines the common shape of an upload: a documentation photo and signature to add, a photo and
 * signature to delete, and an optional uuid.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.domain.model.documentation.DocumentationPhotoDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationSignatureDomain

abstract class UploadDomain(
    @Transient open var documentationPhoto: DocumentationPhotoDomain?,
    @Transient open var deleteDocumentationPhoto: DocumentationPhotoDomain?,
    @Transient open var documentationSignature: DocumentationSignatureDomain?,
    @Transient open var deleteDocumentationSignature: DocumentationSignatureDomain?,
    @Transient open var uuid: String? = null,
) {
}
