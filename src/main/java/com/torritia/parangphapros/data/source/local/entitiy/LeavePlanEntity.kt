package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "leavePlan")
data class LeavePlanEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var serverId: Long?,
    var leaveId: Long,
    var employeeId: Long,
    var leaveDate: String,
    var sequence: Int?,
    var name: String,
    var category: String?,
    var remarks: String?,
    var status: String,
    var startLeaveTime: String? = null,
    var endLeaveTime: String? = null,
    var checkInLat: Double? = null,
    var checkInLon: Double? = null,
    var isSynchronize: Boolean,
    var errorMsg: String = "",
    var statusUpload: String? = null,
    var type: String,
    var isDeleted: Boolean
) {
    /**
     * Computed, not stored in a constructor field: a non-blank statusUpload wins, otherwise a
     * synchronized row gives null and an unsynchronized one gives "not_uploaded", e.g.
     * statusUpload "" with isSynchronize false yields "not_uploaded".
     */
    val itemStatusUpload: String?
        get() = if (!statusUpload.isNullOrBlank()) {
            statusUpload
        } else if (isSynchronize) null else "not_uploaded"
}
