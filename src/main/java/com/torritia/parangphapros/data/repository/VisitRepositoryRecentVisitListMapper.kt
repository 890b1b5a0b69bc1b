/*
 * Exposes a flow of joined visit rows as a cold flow of domain visit lists, collecting the source
 * anew through a fresh VisitRepositoryRecentVisitListMapCollector on each collect.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisitRepositoryRecentVisitListMapper(
    private val source: Flow<List<VisitAndCustomer>>,
    private val repository: VisitRepository
) : Flow<List<Visit>> {
    override suspend fun collect(collector: FlowCollector<List<Visit>>) {
        // Mapping and image lookups run in the caller's coroutine, and an exception from either
        // ends this collect.
        source.collect(
            VisitRepositoryRecentVisitListMapCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
