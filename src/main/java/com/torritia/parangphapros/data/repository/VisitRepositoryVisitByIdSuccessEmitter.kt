/*
 * Wraps each enriched visit in Resource.Success and sends it to the wrapped collector, pairing
 * with the single-visit error handler.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

internal class VisitRepositoryVisitByIdSuccessEmitter(
    private val collector: FlowCollector<Resource<Visit>>
) : FlowCollector<Visit> {
    override suspend fun emit(value: Visit) {
        collector.emit(Resource.Success(value))
    }
}
