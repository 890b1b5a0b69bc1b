/*
 * Pairs a VisitedDomain value with an integer count in unvisited.
 */
package com.torritia.parangphapros.domain.model

data class CallPlanStatusDomain(
    val visited: VisitedDomain,
    val unvisited: Int
)
