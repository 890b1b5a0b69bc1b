/*
 * Room table of broadcasts keyed by a given id; its dates are plain strings, and only description
 * may be null.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "broadcast")
data class BroadcastEntity(
    @PrimaryKey
    var id: Long,
    var endDate: String,
    var name: String,
    var active: Boolean,
    var description: String?,
    var startDate: String,
    var createdAt: String
)
