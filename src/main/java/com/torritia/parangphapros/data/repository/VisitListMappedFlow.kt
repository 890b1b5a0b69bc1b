package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every source list is mapped in full before the collector sees it; no partial lists are emitted.
 */
class VisitListMappedFlow(
    private val source: Flow<List<VisitAndCustomer>>,
    private val repository: VisitRepository
): Flow<List<Visit>> {

    override suspend fun collect(collector: FlowCollector<List<Visit>>) {
        source.collect(VisitListMapCollector(collector, repository))
    }
}

/**
 * The visits of this query as domain visits, each with its check-in state and customer images.
 */
fun Flow<List<VisitAndCustomer>>.mapVisitsFlow(repository: VisitRepository): Flow<List<Visit>> =
    VisitListMappedFlow(this, repository)
