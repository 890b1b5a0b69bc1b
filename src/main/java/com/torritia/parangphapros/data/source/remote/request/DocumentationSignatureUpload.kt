/*
 * Has DocumentationPhotoUpload's fields without description, and none of them is nullable or
 * defaulted.
 */
package com.torritia.parangphapros.data.source.remote.request

data class DocumentationSignatureUpload(
    var timestamp: String,
    var visitDate: String,
    var employeeId: Long,
    var customerCode: String,
    var type: String
)
