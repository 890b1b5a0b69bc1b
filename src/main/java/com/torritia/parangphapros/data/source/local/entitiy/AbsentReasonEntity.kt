/*
 * Room table of absence reasons keyed by a given id, with an active flag.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "absentReason")
data class AbsentReasonEntity(
    @PrimaryKey
    var id: Long,
    var name: String,
    val active: Boolean
)
