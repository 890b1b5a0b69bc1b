/*
 * Holds an employee's id, code and active flag, and is nested by BodyChangeProfile.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyEmployee(
    var employeeId: Long,
    var employeeCode: String,
    var active: Boolean,
)
