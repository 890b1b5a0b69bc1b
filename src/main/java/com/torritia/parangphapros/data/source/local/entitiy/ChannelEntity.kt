/*
 * Room row for the channel table, keyed by channelId, with a nullable parent id.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel")
data class ChannelEntity(
    @PrimaryKey
    val channelId: Long,
    val name: String,
    val parent:Long?,
)
