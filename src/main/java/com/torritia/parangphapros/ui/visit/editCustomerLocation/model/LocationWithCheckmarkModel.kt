/*
 * Pairs a location with a selected flag that other code flips in place.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.model

import com.torritia.parangphapros.domain.model.LocationDomain

data class LocationWithCheckmarkModel(
    val location: LocationDomain,
    var isSelected: Boolean = false
)
