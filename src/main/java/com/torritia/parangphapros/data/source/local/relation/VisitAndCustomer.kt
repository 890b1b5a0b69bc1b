/*
 * Combines a visit and its location with the visit's customer and that customer's locations.
 */
package com.torritia.parangphapros.data.source.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity

/**
 * The parent code column comes from the embedded visit row; entity names CustomerEntity because
 * the target is a relation type.
 */
data class VisitAndCustomer(
    @Embedded
    val visitWithLocation: VisitWithLocation,
    @Relation(entity = CustomerEntity::class, parentColumn = "code", entityColumn = "code")
    val customerWithLocations: CustomerWithLocations
)
