/*
 * Plain identifier paired with a name that may be null.
 */
package com.torritia.parangphapros.domain.model

data class PositionDomain(
    val id: Long,
    val name: String?,
)
