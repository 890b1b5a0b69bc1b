package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.LeaveConversionsItem

@Entity(
    tableName = "leave_category",
    indices = [Index(value = ["id"])]
)
/**
 * leaveConversions is a List column, which Room cannot store directly; the database must register
 * a TypeConverter for List<LeaveConversionsItem> or compilation fails.
 */
data class LeaveEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "off_day") val offDay: Boolean,
    @ColumnInfo(name = "leave_conversions") val leaveConversions: List<LeaveConversionsItem>
)
