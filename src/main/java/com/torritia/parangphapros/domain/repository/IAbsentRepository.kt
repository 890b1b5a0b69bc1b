/*
 * Declares absence operations: reasons and remote dates come wrapped in Resource flows, while
 * stored absent dates are read as a list or a Flow, updated by date and cleared together.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import kotlinx.coroutines.flow.Flow

interface IAbsentRepository {

    fun getAbsentReasons(token: String, isForceRefresh: Boolean = false): Flow<Resource<List<AbsentReasonDomain>>>

    suspend fun getAbsentDates(): List<AbsentDateDomain>

    suspend fun getAbsentDatesAsFlow(): Flow<List<AbsentDateDomain>>

    suspend fun updateAbsentDateIsDoneByDate(date: String, isDone: Boolean)

    /**
     * Remote dates arrive as plain strings, not as AbsentDateDomain.
     */
    suspend fun getAbsentDateFromRemote(token: String, employeeId: Long): Flow<Resource<List<String>>>

    suspend fun deleteAllAbsentDate()

}
