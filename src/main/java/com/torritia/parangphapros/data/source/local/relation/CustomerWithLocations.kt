package com.torritia.parangphapros.data.source.local.relation

import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity

/**
 * Pairs one customer with all of its locations; the list may be empty when the customer has none.
 */
data class CustomerWithLocations(
    val customer: CustomerEntity,
    val locations: List<LocationEntity>
)
