/*
 * Describes a leave type and decides whether a user's position is covered by one of its leave
 * conversions in force on the current local date.
 */
package com.torritia.parangphapros.domain.model

import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.extension.toString
import java.time.ZoneId

data class LeaveDomain(
    val id: Long,
    val name: String,
    val category: String,
    val offDay: Boolean,
    val leaveConversions: List<LeaveConversionDomain>
) {

    /**
     * Returns only the name, so any place that renders this object as text shows the leave name.
     */
    override fun toString(): String {
        return this.name
    }

    /**
     * true jika posisi user (id atau nama) ada di salah satu konversi cuti yang berlaku hari ini
     */
    fun isUserMatchLeaveConversion(userPosition: PositionDomain?): Boolean {
        if (userPosition == null) return false
        // The current instant is moved to the device's default zone before formatting, so the
        // check uses the local calendar day.
        val currentDate = DateUtils.getCurrentDateTime()
            .withZoneSameInstant(ZoneId.systemDefault()).toString("yyyy-MM-dd")
        // Bounds are inclusive and compared as plain strings, which orders correctly only when
        // from and to are also zero-padded yyyy-MM-dd.
        val leaveConversions = leaveConversions.filter { lp ->
            lp.from <= currentDate && lp.to >= currentDate
        }
        // A conversion matches when either the position id or the position name equals the user's,
        // so one equal field is enough.
        return leaveConversions.flatMap { lp ->
            lp.conversions.toList()
        }.toSet().toList().any { p -> userPosition.id == p.position.id || userPosition.name == p.position.name }
    }
}
