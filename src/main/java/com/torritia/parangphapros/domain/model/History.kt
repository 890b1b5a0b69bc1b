/*
 * Records one visit's times, customer and check-in coordinates, radius tolerance and check-in
 * result. Coordinates and employeeName default to null and the tolerance defaults to zero.
 */
package com.torritia.parangphapros.domain.model

data class History (
    var historyId:Long?,
    var visitId:Long,
    var startVisitTime: String?,
    var endVisitTime: String?,
    var customerLatitude:Double? = null,
    var customerLongitude:Double? = null,
    var checkInLatitude:Double? = null,
    var checkInLongitude:Double? = null,
    var radiusToleranceInMeters:Long = 0,
    var okCheckInRadius:Boolean?,
    var employeeName:String? = null,
    var isSynchronize:Boolean
)
