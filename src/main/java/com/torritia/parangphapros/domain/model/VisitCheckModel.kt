/*
 * Pairs a canVisit flag with an optional lastVisit string, null by default.
 */
package com.torritia.parangphapros.domain.model

data class VisitCheckModel(
    val canVisit: Boolean,
    val lastVisit: String? = null
)
