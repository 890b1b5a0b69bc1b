/*
 * Room entity for the location table: a named place with an address, optional coordinates and an
 * optional tolerance radius in meters.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem

/**
 * Rows are keyed by code, not id, so id can keep its default 0 on every row.
 */
@Entity(tableName = "location")
data class LocationEntity(
    val id: Long = 0,
    val name: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val lonLatLocked: Boolean?,
    @PrimaryKey
    var code: String,
    var radiusToleranceInMeters: Int?,
    var area: EmployeeBranchItem?
)
