/*
 * Pairs a timestamp string with an optional description in a mutable data class.
 */
package com.torritia.parangphapros.data.source.remote.request

data class DocumentationPhotoLeaveUpload(
    var timestamp: String,
    var description: String?
)
