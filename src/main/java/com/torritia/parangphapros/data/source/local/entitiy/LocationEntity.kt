package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem

@Entity
data class LocationEntity(
    @PrimaryKey
    val id: Long = 0,
    val name: String,
    val address: String,
    val latitude: Double?,
    val longitude: Double?,
    val lonLatLocked: Boolean?,
    var code: String,
    var radiusToleranceInMeters: Int?,
    var area: EmployeeBranchItem?
)
