package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on id duplicates the primary key index, which SQLite already creates for the key
 * column.
 */
@Entity(
    tableName = "holiday_event",
    indices = [Index(value = ["id"])]
)
/**
 * Start and end dates are stored as plain strings, so range queries compare text, not dates.
 */
data class HolidayDateEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "date_end") val dateEnd: String,
    @ColumnInfo(name = "date_start") val dateStart: String,
    @ColumnInfo(name = "name") val name: String
)
