/*
 * Bundles a visit id, token, customer code and employee id; UploadCustomerWorker decodes it from
 * JSON.
 */
package com.torritia.parangphapros.service.model

data class VisitCustomerWorkerData(
    val visitId: Long?,
    val token: String?,
    val customerCode: String,
    val employeeId: Long
)
