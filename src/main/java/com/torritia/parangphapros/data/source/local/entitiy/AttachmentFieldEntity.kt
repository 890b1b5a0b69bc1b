/*
 * Room table of attachment fields with a key, display name, required flag and integer sequence.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "attachment_field")
data class AttachmentFieldEntity(
    @PrimaryKey
    var id: Long,
    var field: String,
    var name: String,
    var required: Boolean,
    var sequence: Int
)
