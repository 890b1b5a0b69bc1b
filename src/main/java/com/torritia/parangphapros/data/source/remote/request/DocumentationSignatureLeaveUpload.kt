/*
 * Wraps a single timestamp string in a mutable data class.
 */
package com.torritia.parangphapros.data.source.remote.request

data class DocumentationSignatureLeaveUpload(
    var timestamp: String
)
