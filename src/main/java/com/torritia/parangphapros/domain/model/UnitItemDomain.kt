/*
 * Holds a unit's id and name, with a nullable description.
 */
package com.torritia.parangphapros.domain.model

data class UnitItemDomain(
    val id: Long,
    val name: String,
    val description: String?
)
