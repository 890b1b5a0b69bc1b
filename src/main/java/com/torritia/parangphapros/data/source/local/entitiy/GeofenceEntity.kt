package com.torritia.parangphapros.data.source.local.entitiy

/**
 * Geofence settings: radiusInMeter is a whole number of meters, and active toggles whether it
 * applies.
 */
data class GeofenceEntity(
  var id: Long,
  var active: Boolean,
  var radiusInMeter: Int
)
