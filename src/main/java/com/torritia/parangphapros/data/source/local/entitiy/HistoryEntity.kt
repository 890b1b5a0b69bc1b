/*
 * Defines the Room table "history", one row per visit holding start and end times, customer and
 * check-in coordinates, a radius tolerance and a sync flag.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "history",
)
/**
 * historyId starts at 0 so Room assigns a key on insert; okCheckInRadius and isSynchronize have no
 * defaults and must be passed.
 */
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true)
    var historyId: Long = 0L,
    var visitId: Long = 0L,
    var startVisitTime: String? = null,
    var endVisitTime: String? = null,
    var customerLatitude: Double? = null,
    var customerLongitude: Double? = null,
    var checkInLatitude: Double? = null,
    var checkInLongitude: Double? = null,
    var radiusToleranceInMeters: Long = 0L,
    var okCheckInRadius: Boolean?,
    var isSynchronize: Boolean,
)
