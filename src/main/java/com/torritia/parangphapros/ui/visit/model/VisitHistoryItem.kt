/*
 * Holds one visit's date, time and duration as text, plus two nullable values.
 */
package com.torritia.parangphapros.ui.visit.model

data class VisitHistoryItem(
    var date:String,
    var time:String,
    var duration:String,
    var okCheckInRadius: Boolean?,
    var employeeName: String?
)
