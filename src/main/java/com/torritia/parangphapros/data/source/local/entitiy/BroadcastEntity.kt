package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Dates are kept as strings; no parsing or range check happens here.
 */
data class BroadcastEntity(
    var id: Long,
    var endDate: String,
    var name: String,
    var active: Boolean,
    var description: String?,
    var startDate: String,
    var createdAt: String
)
