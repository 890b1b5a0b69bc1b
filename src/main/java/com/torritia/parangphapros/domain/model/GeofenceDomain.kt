/*
 * Holds a mutable active flag and a geofence radius in meters.
 */
package com.torritia.parangphapros.domain.model

data class GeofenceDomain(
    var active:Boolean,
    var radiusInMeter: Int,

    )
