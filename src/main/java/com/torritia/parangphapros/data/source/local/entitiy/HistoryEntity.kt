package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table of visit records; autoGenerate on historyId means inserting with 0 lets SQLite assign
 * the next id, so rows built with the default never collide.
 */
@Entity(
    tableName = "history_visit",
)
/**
 * okCheckInRadius is nullable with no default, so callers must pass it explicitly; null keeps the
 * radius check result unknown rather than false.
 */
data class HistoryEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "history_id")
    var historyId: Long = 0L,
    @ColumnInfo(name = "visit_id")
    var visitId: Long = 0L,
    @ColumnInfo(name = "start_visit_time")
    var startVisitTime: String? = null,
    @ColumnInfo(name = "end_visit_time")
    var endVisitTime: String? = null,
    @ColumnInfo(name = "customer_latitude")
    var customerLatitude: Double? = null,
    @ColumnInfo(name = "customer_longitude")
    var customerLongitude: Double? = null,
    @ColumnInfo(name = "check_in_latitude")
    var checkInLatitude: Double? = null,
    @ColumnInfo(name = "check_in_longitude")
    var checkInLongitude: Double? = null,
    @ColumnInfo(name = "radius_tolerance_in_meters")
    var radiusToleranceInMeters: Long = 0L,
    @ColumnInfo(name = "ok_checkIn_radius")
    var okCheckInRadius: Boolean?,
    @ColumnInfo(name = "is_synchronize")
    var isSynchronize: Boolean,
)
