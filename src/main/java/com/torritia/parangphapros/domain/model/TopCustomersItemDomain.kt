/*
 * Holds a customer's name with a nullable total amount stored as a Long.
 */
package com.torritia.parangphapros.domain.model

data class TopCustomersItemDomain(
    val totalAmount: Long?,
    val name: String
)
