/*
 * Keeps channel rows in the channel table. Each insert replaces a row with the same key. Reads
 * come as flows, either sorted by name or matched by channelId, and deleteChannel empties the
 * table.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.ChannelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(channel: ChannelEntity)

    @Query("SELECT * FROM channel order by name")
    fun getAllChannel(): Flow<List<ChannelEntity>>

    @Query("SELECT * FROM channel WHERE channelId=:channelId")
    fun getChannelById(channelId: Long): Flow<ChannelEntity>

    @Query("DELETE FROM channel")
    fun deleteChannel()
}
