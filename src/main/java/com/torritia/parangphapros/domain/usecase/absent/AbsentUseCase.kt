/*
 * Declares the absence operations the interactor implements: remote reads wrapped in Resource
 * inside a Flow, and local date reads, updates and deletes.
 */
package com.torritia.parangphapros.domain.usecase.absent

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import kotlinx.coroutines.flow.Flow

interface AbsentUseCase {
    /**
     * Implementations inherit this default because overrides cannot redeclare it, so a call that
     * omits isForceRefresh passes false.
     */
    suspend fun getAbsentReasonList(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<AbsentReasonDomain>>>

    suspend fun getAbsentDateFromRemote(
        token: String,
        employeeId: Long
    ): Flow<Resource<List<String>>>

    suspend fun getAbsentDates(): List<AbsentDateDomain>

    suspend fun getAbsentDatesAsFlow(): Flow<List<AbsentDateDomain>>

    suspend fun updateAbsentDateIsDoneByDate(date: String, isDone: Boolean)
    suspend fun deleteAllAbsentDate()
}
