/*
 * Pairs one customer row with the locations linked to it through the customer-location
 * cross-reference table, as a Room query result.
 */
package com.torritia.parangphapros.data.source.local.relation

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerLocationCrossRef
import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity

/**
 * Room matches the customer's code to customerCode and then locationCode to the location's code; a
 * customer with no cross-reference rows gets an empty list.
 */
data class CustomerWithLocations(
    @Embedded
    val customer: CustomerEntity,
    @Relation(
        parentColumn = "code",
        entityColumn = "code",
        associateBy = Junction(
            value = CustomerLocationCrossRef::class,
            parentColumn = "customerCode",
            entityColumn = "locationCode"
        )
    )
    val locations: List<LocationEntity>
)
