package com.torritia.parangphapros.data.source.local.relation

import com.torritia.parangphapros.data.source.local.entitiy.LocationEntity
import com.torritia.parangphapros.data.source.local.entitiy.VisitEntity

/**
 * A visit holds exactly one location here, which is not nullable.
 */
data class VisitWithLocation(
    val visit: VisitEntity,
    val location: LocationEntity
)
