/*
 * Defines the Room table "leave", keyed by a caller-supplied id, holding a leave type's name,
 * category, offDay flag and its conversion items.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.LeaveConversionsItem

/**
 * Room cannot store a List column by itself, so leaveConversions needs a type converter registered
 * on the database.
 */
@Entity(tableName = "leave")
data class LeaveEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "offDay") val offDay: Boolean,
    @ColumnInfo(name = "leaveConversions") val leaveConversions: List<LeaveConversionsItem>
)
