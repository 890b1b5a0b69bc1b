/*
 * Room entity for one row of the "upload" table, keyed by a caller-supplied uuid string. Each row
 * ties a visit or leave to an employee, customer and date, and records its sync state and error
 * text. Three properties map to column names unlike their own.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UploadEntity.TABLE_NAME)
data class UploadEntity(
    @PrimaryKey
    var uuid : String,

    @ColumnInfo(name = COL_VISIT_ID)
    var visitId : Long? = null,

    var employeeId : Long?,

    @ColumnInfo(name = COL_CUSTOMER_ID)
    var customerCode : String? = null,

    var isSynchronize : Boolean,

    var errorMsg : String = "",

    var statusUpload : String? = null,

    var date : String,

    @ColumnInfo(name = COL_LEAVE_ID)
    var leaveId : Long?,

    var leaveServerId : Long?
) {
    /**
     * Names used for the upload table and its columns. Each must stay equal to the annotation
     * value or, for an unannotated property, to the property name, so renaming either side means
     * updating the other.
     */
    companion object {
        const val TABLE_NAME = "upload"
        const val COL_VISIT_ID = "visit"
        const val COL_EMPLOYEE_ID = "employeeId"
        const val COL_CUSTOMER_ID = "customer"
        const val COL_DATE = "date"
        const val COL_LEAVE_ID = "leave"
        const val COL_SERVER_URL = "leaveServerId"
        const val COL_SYNCHRONIZED = "isSynchronize"
        const val COL_STATUS_UPLOAD = "statusUpload"
        const val COL_ERROR_MSG = "errorMsg"
    }
}
