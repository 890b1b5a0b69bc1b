/*
 * Serves temporary visit records by passing reads and deletes straight to the injected repository
 * and filtering inserts by visit status.
 */
package com.torritia.parangphapros.domain.usecase.tempVisit

import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.repository.ITempVisitRepository
import javax.inject.Inject

class TempVisitInteractor @Inject constructor(
    private val tempVisitRepository: ITempVisitRepository
) : TempVisitUseCase {
    override suspend fun getTempVisitByVisitId(visitId: Long): TempVisitDomain? {
       return tempVisitRepository.getTempVisitByVisitId(visitId)
    }

    override suspend fun insert(
        tempVisit: TempVisitDomain
    ) {
        // The insert is skipped only when the status equals CURRENT_VISITED; a null visit or
        // status compares unequal, so that record is still stored.
        if(tempVisit.visit?.status != "CURRENT_VISITED") {
            tempVisitRepository.insert(tempVisit)
        }
    }

    override suspend fun delete(visitId: Long) {
        tempVisitRepository.delete(visitId)
    }
}
