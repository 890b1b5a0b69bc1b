/*
 * Mutable product record carrying its sync flag, an upload status that may be null, and its
 * supporting files.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.data.utils.ProductUploadStatus

/**
 * productId defaults to 0 and supportingFiles to an empty list when omitted.
 */
data class ProductDomain(
    var productId: Long = 0,
    var name: String,
    var isSynchronized: Boolean,
    var uploadStatus: ProductUploadStatus?,
    var supportingFiles: List<SalesmanSupportingFileDomain> = emptyList()
)
