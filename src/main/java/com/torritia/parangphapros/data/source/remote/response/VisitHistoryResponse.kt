/*
 * Maps one visit history record from JSON via Gson: start and end times as unparsed strings, the
 * call plan, and check-in and customer coordinates with an optional radius tolerance.
 */
package com.torritia.parangphapros.data.source.remote.response

import com.google.gson.annotations.SerializedName

data class VisitHistoryResponse(

	@field:SerializedName("radiusToleranceInMeters")
	val radiusToleranceInMeters: Int?,

	@field:SerializedName("checkInLatitude")
	val checkInLatitude: Double?,

	@field:SerializedName("endVisitTime")
	val endVisitTime: String,

	@field:SerializedName("customerLatitude")
	val customerLatitude: Double?,

	@field:SerializedName("id")
	val id: Long,

	@field:SerializedName("startVisitTime")
	val startVisitTime: String,

	@field:SerializedName("checkInLongitude")
	val checkInLongitude: Double?,

	@field:SerializedName("okCheckInRadius")
	val okCheckInRadius: Boolean?,

	@field:SerializedName("customerLongitude")
	val customerLongitude: Double?,

	@field:SerializedName("callPlan")
	val callPlan: HistoryCallPlan
)
