/*
 * Pairs an optional photo and an optional signature with flags saying whether each one is
 * required.
 */
package com.torritia.parangphapros.domain.model.documentation

data class DocumentationDomain(
    val photo: DocumentationPhotoDomain?,
    val signature: DocumentationSignatureDomain?,
    var isPhotoRequired: Boolean = false,
    var isSignatureRequired: Boolean = false,
)
