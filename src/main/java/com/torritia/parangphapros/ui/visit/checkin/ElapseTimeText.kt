/*
 * Formats elapsed time into the same label that the read-mode setter uses.
 */
package com.torritia.parangphapros.ui.visit.checkin

fun CheckInFragment.setElapseTimeText(hour: Long, minute: Long, second: Long) {
    binding.tvTime.text = getTimeString(hour, minute, second)
}
