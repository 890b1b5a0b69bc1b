/*
 * Room table of named settings keyed by an integer id; content may be null.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "application_settings")
data class ApplicationSettingEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val active: Boolean,
    val content: String?
)
