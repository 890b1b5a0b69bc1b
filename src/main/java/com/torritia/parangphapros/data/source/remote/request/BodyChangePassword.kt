/*
 * Pairs the current and new password strings in one mutable record.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyChangePassword(
    var currentPassword: String,
    var newPassword: String,
)
