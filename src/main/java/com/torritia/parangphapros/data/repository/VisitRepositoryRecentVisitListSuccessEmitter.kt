/*
 * Wraps each mapped visit list in Resource.Success and passes it to the wrapped collector; it is
 * the success counterpart of the recent-visit error handler.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

internal class VisitRepositoryRecentVisitListSuccessEmitter(
    private val collector: FlowCollector<Resource<List<Visit>>>
) : FlowCollector<List<Visit>> {
    override suspend fun emit(value: List<Visit>) {
        collector.emit(Resource.Success(value))
    }
}
