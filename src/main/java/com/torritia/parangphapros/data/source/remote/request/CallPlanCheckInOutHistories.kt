/*
 * Records one check-in or check-out for a visit, with customer and check-in coordinates and a
 * tolerance radius in meters.
 */
package com.torritia.parangphapros.data.source.remote.request

/**
 * Every time and coordinate may be null, but visitId and radiusToleranceInMeters must always be
 * set.
 */
data class CallPlanCheckInOutHistories(
    var visitId: Long,
    var startVisitTime: String?,
    var endVisitTime: String?,
    var customerLatitude: Double?,
    var customerLongitude: Double?,
    var checkInLatitude: Double?,
    var checkInLongitude: Double?,
    var radiusToleranceInMeters: Long,
)
