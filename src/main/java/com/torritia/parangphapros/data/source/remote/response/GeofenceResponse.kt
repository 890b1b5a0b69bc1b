/*
 * Carries a geofence radius in meters and an active flag read from JSON.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class GeofenceResponse(
    @SerializedName("radiusInMeters")
    val radiusInMeters: Int,

    @SerializedName("active")
    val active: Boolean
)
