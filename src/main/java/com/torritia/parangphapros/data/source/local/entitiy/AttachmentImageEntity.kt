package com.torritia.parangphapros.data.source.local.entitiy

/**
 * imageId defaults to zero; errorMsg starts empty, statusUpload null until an upload is attempted.
 */
data class AttachmentImageEntity(
    var imageId: Long = 0,
    var customerCode: String,
    var imageCode: String?,
    var uri: String,
    var label: String?,
    var sequence: Int?,
    var isSynchronize: Boolean,
    var isDeleted: Boolean,
    var errorMsg: String = "",
    var statusUpload: String? = null
)
