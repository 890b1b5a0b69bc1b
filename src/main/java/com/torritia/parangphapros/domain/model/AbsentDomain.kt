/*
 * Mutable employee absence record where reasonId defaults to null and description defaults to
 * empty.
 */
package com.torritia.parangphapros.domain.model

data class AbsentDomain(
    var id: Long,
    var employeeId: Long,
    var employeeName: String,
    var absentDate: String,
    var reasonId: Long? = null,
    var description: String? = "")
