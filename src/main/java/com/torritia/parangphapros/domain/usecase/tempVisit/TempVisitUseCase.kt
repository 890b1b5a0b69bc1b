/*
 * Declares lookup, insert and delete of a temporary visit by visit id; the lookup may yield null.
 */
package com.torritia.parangphapros.domain.usecase.tempVisit

import com.torritia.parangphapros.domain.model.TempVisitDomain

interface TempVisitUseCase {
    suspend fun getTempVisitByVisitId(
        visitId: Long
    ): TempVisitDomain?
    suspend fun insert(
        tempVisit: TempVisitDomain
    )
    suspend fun delete(
        visitId: Long
    )
}
