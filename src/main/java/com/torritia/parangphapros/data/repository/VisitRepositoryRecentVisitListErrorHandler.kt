/*
 * Reports a failure of the recent-visit list flow downstream as a Resource.Error.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

internal class VisitRepositoryRecentVisitListErrorHandler(
    private val collector: FlowCollector<Resource<List<Visit>>>
) {
    suspend fun handle(throwable: Throwable) {
        // Throwable.toString() gives the exception class name plus its message, not the message
        // alone.
        collector.emit(Resource.Error(throwable.toString()))
    }
}
