/*
 * Position record keyed by id, whose name may be null.
 */
package com.torritia.parangphapros.data.source.local.model

data class PositionItem(
    val id: Long,
    val name: String?
)
