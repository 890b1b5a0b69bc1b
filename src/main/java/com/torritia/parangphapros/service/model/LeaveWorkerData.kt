/*
 * Carries a leave id, a nullable token and an employee id together as one value.
 */
package com.torritia.parangphapros.service.model

data class LeaveWorkerData(val leaveId: Long, val token: String?, val employeeId: Long)
