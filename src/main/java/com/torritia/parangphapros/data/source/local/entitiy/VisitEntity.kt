/*
 * Stores one visit row in the Room table "visit", with its schedule, times, location code, offered
 * products and sync fields; the derived itemStatusUpload reads statusUpload and isSynchronize
 * together.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.ProductOfferedItem

@Entity(tableName = "visit")
data class VisitEntity(
    @PrimaryKey(autoGenerate = true)
    var visitId: Long,
    var employeeId: Long,
    var sequence: Int?,
    var visitDate: String = "",
    var code: String = "",
    var status: String = "",
    var startVisitTime: String? = null,
    var endVisitTime: String? = null,
    var visitType: String,
    var isSynchronize: Boolean,        // flag sync
    var errorMsg: String = "",
    var statusUpload: String? = null,

    var okCheckInRadius: Boolean?,
    @ColumnInfo(name = "locationId")
    var locationCode: String?,
    var products: List<ProductOfferedItem>,

    var visitResume: String?,
    var customerDiscussion: String?,
    var isDeleted: Boolean
) {

    val itemStatusUpload: String?
        get() {
            // A non-blank statusUpload is returned as is; a blank or null one gives null when
            // isSynchronize is true and "not_uploaded" when false, e.g. statusUpload " " with
            // isSynchronize false yields "not_uploaded".
            return if (statusUpload.isNullOrBlank()) {
                if (isSynchronize) null else "not_uploaded"
            } else {
                statusUpload
            }
        }
}
