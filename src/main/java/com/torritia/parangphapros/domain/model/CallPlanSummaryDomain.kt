/*
 * Read-only call plan totals: integer counts plus a Long totalAmount.
 */
package com.torritia.parangphapros.domain.model

data class CallPlanSummaryDomain(
    val extraCall: Int,
    val totalAmount: Long,
    val scheduled: Int,
    val noo: Int
)
