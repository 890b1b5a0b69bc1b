/*
 * Visit permission result; lastVisit defaults to null when not supplied.
 */
package com.torritia.parangphapros.data.source.local.model

data class VisitCheckItem(
    val canVisit: Boolean,
    val lastVisit: String? = null
)
