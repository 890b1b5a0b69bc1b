/*
 * Mutable broadcast record that keeps its dates as plain strings and allows a null description.
 */
package com.torritia.parangphapros.domain.model

data class BroadcastDomain(
    var id: Long,
    var endDate: String,
    var name: String,
    var active: Boolean,
    var description: String?,
    var startDate: String,
    var createdAt: String,
)
