/*
 * Forwards inserts, date-based deletes and per-employee lookups of deleted-upload records straight
 * to UploadDeletedDao as a single injected instance.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.UploadDeletedEntity
import com.torritia.parangphapros.data.source.local.room.UploadDeletedDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalUploadDeletedDataSource @Inject constructor(private val uploadDeletedDao: UploadDeletedDao) {

    suspend fun insert(upload: UploadDeletedEntity) = uploadDeletedDao.insert(upload)

    suspend fun deleteUploadDifferentDate(date: String) = uploadDeletedDao.deleteUploadDifferentDate(date)

    /**
     * Not a suspend function, so it blocks the calling thread until the DAO returns the list.
     */
    fun getUploadDeletedItem(employeeId: Long): List<UploadDeletedEntity> = uploadDeletedDao.getUploadDeletedItem(employeeId)
}
