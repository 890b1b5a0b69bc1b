/*
 * Measures straight-line distances in meters from a device Location to another point using
 * Location.distanceBetween. Both overloads that take a domain point return a 1000 m fallback when
 * the target or either of its coordinates is missing. The overload that compares two fixes returns
 * null instead.
 */
package com.torritia.parangphapros.data.utils

import android.location.Location
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.LocationDomain

object DistanceCalculatorUtils {

    fun calculateDistance(
        loc: Location,
        location: LocationDomain?,
    ): Float {
        // The 1000f default is returned whenever the target or its latitude or longitude is null.
        var distance = 1000f
        val distArr = FloatArray(1)
        if (location != null && location.latitude != null && location.longitude != null) {
            Location.distanceBetween(
                loc.latitude, loc.longitude,
                location.latitude!!, location.longitude!!,
                distArr,
            )
            // distanceBetween writes the distance in meters into the first slot of the array.
            distance = distArr[0]
        }

        return distance
    }

    fun calculateDistance(
        loc: Location,
        leavePlan: LeavePlanDomain?,
    ): Float {
        var distance = 1000f
        val distArr = FloatArray(1)
        if (leavePlan != null && leavePlan.checkInLat != null && leavePlan.checkInLon != null) {
            Location.distanceBetween(
                loc.latitude, loc.longitude,
                leavePlan.checkInLat!!, leavePlan.checkInLon!!,
                distArr,
            )
            distance = distArr[0]
        }

        return distance
    }

    fun calculateDistance(
        newLoc: Location,
        oldLoc: Location?,
    ): Float? {
        // Null means there was no earlier fix to measure against.
        var distance: Float? = null
        if (oldLoc != null) {
            val distArr = FloatArray(1)
            Location.distanceBetween(newLoc.latitude, newLoc.longitude, oldLoc.latitude, oldLoc.longitude, distArr)
            distance = distArr[0]
        }

        return distance
    }
}
