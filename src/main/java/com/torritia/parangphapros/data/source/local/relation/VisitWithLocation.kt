/*
 * Pairs one visit row with its single location row.
 */
package com.torritia.parangphapros.data.source.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity

/**
 * Room takes the location whose code column equals the visit's locationId.
 */
data class VisitWithLocation(
    @Embedded
    val visit: VisitEntity,
    @Relation(parentColumn = "locationId", entityColumn = "code")
    val location: LocationEntity
)
