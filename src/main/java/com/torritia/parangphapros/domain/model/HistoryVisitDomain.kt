/*
 * Holds local and remote History lists; only remoteHistory can be reassigned.
 */
package com.torritia.parangphapros.domain.model

data class HistoryVisitDomain(
    val localHistory: List<History>,
    var remoteHistory: List<History>
)
