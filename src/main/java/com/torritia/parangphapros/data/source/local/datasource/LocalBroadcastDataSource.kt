/*
 * Wraps the broadcast DAO so callers can insert broadcasts, read all, active or single ones as
 * Flows, and delete all of them. None of these calls suspend.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.BroadcastEntity
import com.torritia.parangphapros.data.source.local.room.BroadcastDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalBroadcastDataSource @Inject constructor(
    private val broadcastDao: BroadcastDao,
) {

    fun insert(items: List<BroadcastEntity>) {
        broadcastDao.insert(items)
    }

    fun getAllBroadcast(): Flow<List<BroadcastEntity>> {
        return broadcastDao.getAllBroadcast()
    }

    /**
     * The date string is forwarded unchanged, so its format must match what the DAO query compares
     * against.
     */
    fun getActiveBroadcast(date: String): Flow<List<BroadcastEntity>> {
        return broadcastDao.getActiveBroadcast(date)
    }

    /**
     * It takes the same date input as getActiveBroadcast, and any limit is applied inside the DAO
     * query rather than here.
     */
    fun getActiveBroadcastLimit(date: String): Flow<List<BroadcastEntity>> {
        return broadcastDao.getActiveBroadcastLimit(date)
    }

    fun getBroadcastById(id: Long): Flow<BroadcastEntity> {
        return broadcastDao.getBroadcastById(id)
    }

    fun deleteAllBroadcast() = broadcastDao.deleteAllBroadcast()
}
