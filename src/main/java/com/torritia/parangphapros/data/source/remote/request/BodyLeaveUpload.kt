/*
 * Describes one leave entry; id, remarks, both leave times and check-in coordinates may be null,
 * while leaveId must be given.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyLeaveUpload(
    var id: Long?,
    var type: String,
    var leaveDate: String,
    var remarks: String?,
    var leaveStatus: String,
    var startLeaveTime: String?,
    var endLeaveTime: String?,
    var checkInLat: Double?,
    var checkInLon: Double?,
    var leaveId: Long,
)
