/*
 * Holds timestamp, visit date, employee id, customer code, type and an optional description as
 * mutable fields.
 */
package com.torritia.parangphapros.data.source.remote.request

data class DocumentationPhotoUpload(
    var timestamp: String,
    var visitDate: String,
    var employeeId: Long,
    var customerCode: String,
    var type: String,
    var description: String?
)
