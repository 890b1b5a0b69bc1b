/*
 * Bundles an absence date, description and reason id into one mutable record.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyAbsentUpload(
    var absentDate: String,
    var description: String,
    var reasonId: Long,
)
