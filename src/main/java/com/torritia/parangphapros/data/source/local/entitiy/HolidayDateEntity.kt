/*
 * Defines the Room table "holidayDate", keyed by a caller-supplied id, storing a named holiday's
 * start and end dates as strings.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "holidayDate")
data class HolidayDateEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "dateEnd") val dateEnd: String,
    @ColumnInfo(name = "dateStart") val dateStart: String,
    @ColumnInfo(name = "name") val name: String
)
