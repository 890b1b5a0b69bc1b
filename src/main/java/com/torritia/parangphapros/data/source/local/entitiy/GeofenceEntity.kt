/*
 * Room row with a caller-set id, an active flag and a radius in meters.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence")
data class GeofenceEntity(
  @PrimaryKey
  var id: Long = 0,
  var active: Boolean,
  var radiusInMeter: Int
)
