/*
 * Room table documentationRule: each row pairs a field name with mandatory and required flags,
 * keyed by an id the caller supplies rather than Room.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "documentationRule")
data class DocumentationRuleEntity(
    @PrimaryKey
    val id: Long,
    val field: String,
    val mandatory: Boolean,
    val required: Boolean
)
