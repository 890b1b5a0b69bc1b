/*
 * Models a location record read by Gson from JSON, with its coordinates, tolerance radius in
 * metres and optional area parsed as EmployeeBranchResponse.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Coordinates, lock flag, radius and area are nullable, so callers must handle their absence.
 */
data class Location(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name : String,
    @SerializedName("address")
    val address : String,
    @SerializedName("latitude")
    val latitude : Double?,
    @SerializedName("longitude")
    val longitude : Double?,
    @SerializedName("lonLatLocked")
    val lonLatLocked: Boolean?,
    @SerializedName("code")
    val code : String,
    @SerializedName("radiusToleranceInMeters")
    val radiusToleranceInMeters : Int?,
    @SerializedName("area")
    val area : EmployeeBranchResponse?
)
