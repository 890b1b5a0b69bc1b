/*
 * Declares storage for a temporary visit keyed by visit id: a nullable read, an insert and a
 * delete.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.domain.model.TempVisitDomain

interface ITempVisitRepository {
    suspend fun getTempVisitByVisitId(visitId: Long): TempVisitDomain?
    suspend fun insert(tempVisit: TempVisitDomain)

    suspend fun delete(visitId: Long)
}
