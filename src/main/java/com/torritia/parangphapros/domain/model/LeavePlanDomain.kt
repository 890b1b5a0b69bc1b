/*
 * Holds one employee's leave plan entry, with its local id, its server id and fields that track
 * synchronization and upload status. The secondary constructor builds a new entry from the core
 * leave details and leaves the rest empty. deepCopy returns a separate copy with the
 * unsynchronized link cleared.
 */
package com.torritia.parangphapros.domain.model

/**
 * Every property is var, so any holder of a shared instance can change it in place.
 */
data class LeavePlanDomain(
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
    var unSynchronizedId: Long? = null,
    var isDeleted: Boolean = false
) {
    /**
     * Sets id to 0 and leaves serverId, sequence, leave times and check-in coordinates null, while
     * statusUpload, unSynchronizedId and isDeleted take their defaults of null, null and false.
     */
    constructor(
        leaveId: Long,
        employeeId: Long,
        leaveDate: String,
        name: String,
        category: String?,
        remarks: String?,
        status: String,
        isSynchronize: Boolean,
        type: String,
    ) : this(
        id = 0,
        serverId = null,
        leaveId = leaveId,
        employeeId = employeeId,
        leaveDate = leaveDate,
        sequence = null,
        name = name,
        category = category,
        remarks = remarks,
        status = status,
        startLeaveTime = null,
        endLeaveTime = null,
        checkInLat = null,
        checkInLon = null,
        isSynchronize = isSynchronize,
        errorMsg = "",
        type = type
    )

    /**
     * Keeps every field except unSynchronizedId, which becomes null; since all fields are
     * immutable values, the data-class copy already gives a separate object.
     */
    fun deepCopy(): LeavePlanDomain {
        return this.copy(
            id = this.id,
            serverId = this.serverId,
            leaveId = this.leaveId,
            employeeId = this.employeeId,
            leaveDate = this.leaveDate,
            sequence = this.sequence,
            name = this.name,
            category = this.category,
            remarks = this.remarks,
            status = this.status,
            startLeaveTime = this.startLeaveTime,
            endLeaveTime = this.endLeaveTime,
            checkInLat = this.checkInLat,
            checkInLon = this.checkInLon,
            isSynchronize = this.isSynchronize,
            errorMsg = this.errorMsg,
            statusUpload = this.statusUpload,
            type = this.type,
            unSynchronizedId = null,
            isDeleted = this.isDeleted
        )
    }
}
