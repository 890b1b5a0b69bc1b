/*
 * Formats elapsed hours, minutes and seconds into the fragment's time label.
 */
package com.torritia.parangphapros.ui.visit.checkin

fun CheckInFragment.setElapseTimeReadModeText(hour: Long, minute: Long, second: Long) {
    binding.tvTime.text = getTimeString(hour, minute, second)
}
