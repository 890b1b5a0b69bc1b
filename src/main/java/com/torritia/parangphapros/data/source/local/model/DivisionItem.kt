/*
 * Division record with id, name and a canVisitEvent flag.
 */
package com.torritia.parangphapros.data.source.local.model

data class DivisionItem(
    val id: Long,
    val name: String,
    val canVisitEvent: Boolean
)
