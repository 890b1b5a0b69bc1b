/*
 * Builds a deletion record from an upload and picks its fields by the upload's concrete type. A
 * visit upload fills the visit, employee, customer and date fields. Any other upload is treated as
 * a leave upload and fills the employee, date and leave fields. Both branches mark the record as
 * synchronized and reuse the upload's uuid, creating a random one only when that uuid is null.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.entitiy.UploadDeletedEntity
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadLeaveDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.extension.toString
import java.time.ZoneId
import java.util.UUID

object UploadDeletedDataMapper {
    fun mapUploadDomainToUploadDeletedEntity(upload: UploadDomain): UploadDeletedEntity {
        // If upload.visit or its visitDate is null, date falls back to the current DateUtils time
        // in the device zone, formatted yyyy-MM-dd. For example, 23:30 UTC in a UTC+7 zone yields
        // the next calendar day.
        return if (upload is UploadVisitCustomerDomain) {
            UploadDeletedEntity(
                uuid = upload.uuid ?: UUID.randomUUID().toString(),
                visitId = upload.visit?.visitId,
                employeeId = upload.visit?.employeeId,
                customerCode = upload.customer?.customerCode,
                isSynchronize = true,
                date = upload.visit?.visitDate
                    ?: DateUtils.currentDateTime.withZoneSameInstant(ZoneId.systemDefault())
                        .toString("yyyy-MM-dd"),
                leaveId = null,
                leaveServerId = null
            )
        } else {
            // Precondition: every upload that is not a UploadVisitCustomerDomain must be an
            // UploadLeaveDomain, or the first cast throws ClassCastException before any record is
            // built.
            UploadDeletedEntity(
                uuid = upload.uuid ?: UUID.randomUUID().toString(),
                visitId = null,
                employeeId = (upload as UploadLeaveDomain).leavePlan.employeeId,
                customerCode = null,
                isSynchronize = true,
                date = (upload as UploadLeaveDomain).leavePlan.leaveDate,
                leaveId = (upload as UploadLeaveDomain).leavePlan.id,
                leaveServerId = (upload as UploadLeaveDomain).leavePlan.serverId
            )
        }
    }
}
