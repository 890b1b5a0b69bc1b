/*
 * Holds two integer counts, withSalesOrder and withoutSalesOrder, with no derived total.
 */
package com.torritia.parangphapros.domain.model

data class VisitedDomain(
    val withSalesOrder: Int,
    val withoutSalesOrder: Int
)
