package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Nullable fields with no default (employeeId, leaveId, leaveServerId) must be passed explicitly,
 * even as null; errorMsg defaults to empty rather than null.
 */
data class UploadEntity(
    var uuid : String,

    var visitId : Long? = null,

    var employeeId : Long?,

    var customerCode : String? = null,

    var isSynchronize : Boolean,

    var errorMsg : String = "",

    var statusUpload : String? = null,

    var date : String,

    var leaveId : Long?,

    var leaveServerId : Long?
)
