/*
 * Contract for a host that can move on to the next day's visits.
 */
package com.torritia.parangphapros.ui.holiday

interface HolidayNavigation {
    fun toNextDayVisit()
}
