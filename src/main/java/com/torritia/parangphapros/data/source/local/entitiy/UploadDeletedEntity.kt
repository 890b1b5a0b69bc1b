package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Only uuid, date and isSynchronize are non-null; visit, employee, customer and leave references
 * may each be absent.
 */
data class UploadDeletedEntity(
    var uuid : String,

    var visitId: Long? = null,

    var employeeId: Long?,

    var customerCode: String? = null,

    var isSynchronize: Boolean,

    var errorMsg: String = "",

    var statusUpload: String? = null,

    var date: String,

    var leaveId: Long?,

    var leaveServerId: Long?
)
