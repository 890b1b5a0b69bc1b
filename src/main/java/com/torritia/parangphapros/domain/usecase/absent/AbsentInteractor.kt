/*
 * Implements the absence use case by passing every call straight to the injected repository with
 * its arguments unchanged, so results, caching and errors come entirely from the repository.
 */
package com.torritia.parangphapros.domain.usecase.absent

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import com.torritia.parangphapros.domain.repository.IAbsentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The repository arrives through the javax.inject constructor and is the only state this class
 * holds.
 */
class AbsentInteractor @Inject constructor(private val absentRepository: IAbsentRepository) :
    AbsentUseCase {
    override suspend fun getAbsentReasonList(
        token: String,
        isForceRefresh: Boolean
    ): Flow<Resource<List<AbsentReasonDomain>>> {
        return absentRepository.getAbsentReasons(token, isForceRefresh)
    }

    override suspend fun getAbsentDateFromRemote(
        token: String,
        employeeId: Long
    ): Flow<Resource<List<String>>> {
        return absentRepository.getAbsentDateFromRemote(token, employeeId)
    }

    /**
     * Returns a one-off list, unlike getAbsentDatesAsFlow, which hands back the repository's Flow.
     */
    override suspend fun getAbsentDates(): List<AbsentDateDomain> {
        return absentRepository.getAbsentDates()
    }

    override suspend fun getAbsentDatesAsFlow(): Flow<List<AbsentDateDomain>> {
        return absentRepository.getAbsentDatesAsFlow()
    }

    /**
     * The date string is passed through unchanged, and no format check happens at this layer.
     */
    override suspend fun updateAbsentDateIsDoneByDate(date: String, isDone: Boolean) {
        absentRepository.updateAbsentDateIsDoneByDate(date, isDone)
    }

    override suspend fun deleteAllAbsentDate() {
        absentRepository.deleteAllAbsentDate()
    }

}
