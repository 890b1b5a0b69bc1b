/*
 * Sends a Resource.Error holding the throwable's string form to the collector of a single-visit
 * flow when that flow fails.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

internal class VisitRepositoryVisitByIdErrorHandler(
    private val collector: FlowCollector<Resource<Visit>>
) {
    suspend fun handle(throwable: Throwable) {
        collector.emit(Resource.Error(throwable.toString()))
    }
}
