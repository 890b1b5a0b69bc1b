/*
 * Exposes absence reasons and absence dates by forwarding each call to one of two DAOs, with no
 * caching, mapping or checks of its own. Reason calls go to absentReasonDao and date calls go to
 * absentDateDao, so the two sets share no state here. The class has no @Singleton annotation,
 * unlike most data sources in this package.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.AbsentDateEntity
import com.torritia.parangphapros.data.source.local.entitiy.AbsentReasonEntity
import com.torritia.parangphapros.data.source.local.room.AbsentDateDao
import com.torritia.parangphapros.data.source.local.room.AbsentReasonDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalAbsentDataSource @Inject constructor(
    private val absentReasonDao: AbsentReasonDao,
    private val absentDateDao: AbsentDateDao,
) {
    fun getAllAbsentReason(): Flow<List<AbsentReasonEntity>> =
        absentReasonDao.getAllAbsentReason()

    /**
     * This is not suspending, so the insert runs on the calling thread, and the caller has to
     * choose a thread that may block.
     */
    fun insertAbsentReason(items: List<AbsentReasonEntity>) {
        absentReasonDao.insert(items)
    }

    fun deleteAllAbsentReason() = absentReasonDao.deleteAllAbsentReason()

    fun getAbsentDates() = absentDateDao.getAbsentDates()

    fun getAbsentDatesAsFlow() = absentDateDao.getAbsentDatesAsFlow()

    /**
     * The date string is passed on unchanged, so it must match the format the DAO compares
     * against.
     */
    suspend fun updateAbsentDateIsDoneByDate(date: String, isDone: Boolean) =
        absentDateDao.updateAbsentDateIsDoneByDate(date, isDone)

    suspend fun insertFromRemote(list: List<AbsentDateEntity>) =
        absentDateDao.insertFromRemote(list)

    suspend fun deleteAllAbsentDate() = absentDateDao.deleteAllAbsentDate()
}
