/*
 * Wraps a BodyEmployee inside a user profile; only name, phone, email and address accept null.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyChangeProfile(
    var id: Long,
    var login: String,
    var employee: BodyEmployee,
    var name: String?,
    var phone: String?,
    var email: String?,
    var address: String?,
    var activated: Boolean,
)
