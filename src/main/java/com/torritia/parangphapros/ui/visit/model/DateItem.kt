/*
 * One day entry: day-of-month number and day-of-week label.
 */
package com.torritia.parangphapros.ui.visit.model

data class DateItem(
    val dayOfMonth: Int = 0,
    val dayOfWeek: String = ""
)
