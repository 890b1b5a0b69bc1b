/*
 * Mutable image record for a customer code, tracking upload status, error text and a
 * synchronization flag.
 */
package com.torritia.parangphapros.domain.model

data class ImageDomain(
    var imageId: Long?,
    var customerCode: String,
    var imageCode: String?,
    var sequence: Int? = null,
    var uri: String,
    var statusUpload: String? = "not_uploaded",
    var errorMessage: String = "",
    var isSynchronized: Boolean,
    var label: String? = null,
) {
    /**
     * Builds a new instance from every field, so later reassignments on either object leave the
     * other unchanged.
     */
    fun deepCopy() = ImageDomain(
        imageId, customerCode, imageCode, sequence, uri, statusUpload, errorMessage,
        isSynchronized, label,
    )
}
