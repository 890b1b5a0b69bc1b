/*
 * Groups a from/to string pair with its list of position conversions.
 */
package com.torritia.parangphapros.data.source.local.model

data class LeaveConversionsItem(
    val id: Long,
    val from: String,
    val to: String,
    val conversions: List<ConversionsItem>
)
