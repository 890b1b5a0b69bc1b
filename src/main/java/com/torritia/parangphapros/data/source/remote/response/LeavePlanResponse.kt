/*
 * Holds one leave-plan entry parsed by Gson from JSON. Each property is bound to the key in its
 * SerializedName annotation, and the nested leave object is parsed into LeaveResponse.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only the first three properties have defaults. The class has no no-argument constructor, so Gson
 * creates it without running the constructor and those defaults are not applied. A key missing
 * from the JSON leaves its property null, whatever its declared type.
 */
data class LeavePlanResponse(
    @SerializedName("sequence")
    val sequence: Int? = null,
    @SerializedName("checkInLat")
    val checkInLat: Double? = null,
    @SerializedName("startLeaveTime")
    val startLeaveTime: String? = null,
    @SerializedName("leave")
    val leave: LeaveResponse,
    @SerializedName("leaveDate")
    val leaveDate: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("endLeaveTime")
    val endLeaveTime: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("checkInLon")
    val checkInLon: Double?,
    @SerializedName("signatureUri")
    val signatureUri: String?,
    @SerializedName("signatureTimestamp")
    val signatureTimestamp: String?,
    @SerializedName("documentUri")
    val documentUri: String?,
    @SerializedName("documentDesc")
    val documentDesc: String?,
    @SerializedName("documentTimestamp")
    val documentTimestamp: String?,
    @SerializedName("type")
    val type: String
)
