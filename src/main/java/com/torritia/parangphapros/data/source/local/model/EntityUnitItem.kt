/*
 * Unit record; only name is mutable, and description may be null.
 */
package com.torritia.parangphapros.data.source.local.model

data class EntityUnitItem(
    val id: Long,
    var name: String,
    val description: String?
)
