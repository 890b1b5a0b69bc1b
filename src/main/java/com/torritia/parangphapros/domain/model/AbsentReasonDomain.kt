/*
 * Absence reason entry where isSelected defaults to false and can change, unlike the read-only
 * active flag.
 */
package com.torritia.parangphapros.domain.model

data class AbsentReasonDomain (
    var id: Long,
    var name: String,
    var description: String = "",
    var isSelected: Boolean = false,
    val active: Boolean
)
