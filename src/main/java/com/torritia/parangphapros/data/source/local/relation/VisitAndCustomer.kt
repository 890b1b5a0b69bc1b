package com.torritia.parangphapros.data.source.local.relation

/**
 * Joins a visit and its location with the customer and that customer's locations.
 */
data class VisitAndCustomer(
    val visitWithLocation: VisitWithLocation,
    val customerWithLocations: CustomerWithLocations
)
