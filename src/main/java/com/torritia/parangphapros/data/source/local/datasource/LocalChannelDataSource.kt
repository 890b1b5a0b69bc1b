/*
 * Reads, inserts and deletes channels through the channel DAO, forwarding every call without
 * changes.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.ChannelEntity
import com.torritia.parangphapros.data.source.local.room.ChannelDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalChannelDataSource @Inject constructor(
    private val channelDao: ChannelDao,
) {

    fun getAllChannel(): Flow<List<ChannelEntity>> {
        return channelDao.getAllChannel()
    }

    fun getChannelById(channelId: Long): Flow<ChannelEntity> {
        return channelDao.getChannelById(channelId)
    }

    /**
     * It takes no id, so the DAO's deleteChannel decides what gets removed, and its result is
     * returned as is.
     */
    fun delete() =
        channelDao.deleteChannel()

    /**
     * Only insert suspends. The reads return Flows and delete is a plain call.
     */
    suspend fun insert(channel: ChannelEntity) {
        channelDao.insert(channel)
    }
}
