/*
 * Product record whose sync flag and nullable upload status can change in place.
 */
package com.torritia.parangphapros.data.source.local.model

import com.torritia.parangphapros.data.utils.ProductUploadStatus

data class ProductOfferedItem(
    val id: Long,
    val name: String,
    var isSynchronized: Boolean,
    var uploadStatus: ProductUploadStatus?
)
