/*
 * Room entity for the restrictions table: per field, whether it is required and needs an
 * attachment, keyed by a non-generated id.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "restrictions")
data class NooRestrictionEntity(
    @PrimaryKey
    var id: Long,
    var field: String,
    var name: String,
    var attachment: Boolean,
    var required: Boolean
)
