/*
 * Reads, inserts and deletes temporary visit records in local storage, mapping between entity and
 * domain forms with TempVisitDataMapper; Singleton makes one shared instance per injection graph.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.datasource.LocalTempVisitDataSource
import com.torritia.parangphapros.data.utils.dataMapper.TempVisitDataMapper
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.repository.ITempVisitRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TempVisitRepository @Inject constructor(
    private val localTempVisitDataSource: LocalTempVisitDataSource
) : ITempVisitRepository {
    override suspend fun getTempVisitByVisitId(visitId: Long): TempVisitDomain? {
        // Yields null when no row matches visitId; the mapper runs only on a found entity.
        return localTempVisitDataSource.getTempVisitByVisitId(visitId)?.let { tempVisit ->
            TempVisitDataMapper.mapTempVisitEntityToTempVisitDomain(tempVisit)
        }
    }

    override suspend fun insert(tempVisit: TempVisitDomain) {
        localTempVisitDataSource.insert(
            TempVisitDataMapper
                .mapTempVisitDomainToTempVisitEntity(tempVisit)
        )
    }

    override suspend fun delete(visitId: Long) {
        // Deletes by id directly, so no mapping is needed.
        localTempVisitDataSource.delete(visitId)
    }
}
