/*
 * Exposes a flow of single joined visit rows as a cold flow of domain visits, collecting the
 * source through a new VisitRepositoryVisitByIdMapCollector on each collect.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisitRepositoryVisitByIdMapper(
    private val source: Flow<VisitAndCustomer>,
    private val repository: VisitRepository
) : Flow<Visit> {
    override suspend fun collect(collector: FlowCollector<Visit>) {
        // Collection is sequential, so each row is fully enriched and emitted before the next is
        // taken.
        source.collect(
            VisitRepositoryVisitByIdMapCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
