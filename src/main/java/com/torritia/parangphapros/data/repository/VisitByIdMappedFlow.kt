/*
 * Wraps a visit-with-customer flow so that collecting it runs every emitted row through
 * VisitByIdMapCollector, yielding domain visits only when collected.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisitByIdMappedFlow(
    private val source: Flow<VisitAndCustomer>,
    private val repository: VisitRepository
): Flow<Visit> {

    override suspend fun collect(collector: FlowCollector<Visit>) {
        source.collect(VisitByIdMapCollector(collector, repository))
    }
}
