/*
 * String constants for the two leave types.
 */
package com.torritia.parangphapros.data.utils

object LeaveTypeUtils {
    const val EXTRA_LEAVE = "EXTRA_LEAVE"
    const val SCHEDULED = "SCHEDULED"
}
