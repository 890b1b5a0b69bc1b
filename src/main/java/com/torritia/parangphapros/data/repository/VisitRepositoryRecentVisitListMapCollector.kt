/*
 * Turns each emitted list of joined visit and customer rows into domain visits, fills each
 * customer's images from the local image source, then passes the list downstream.
 * VisitRepositoryRecentVisitListMapper uses it as the collector for its source.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class VisitRepositoryRecentVisitListMapCollector(
    private val downstream: FlowCollector<List<Visit>>,
    private val repository: VisitRepository
) : FlowCollector<List<VisitAndCustomer>> {
    override suspend fun emit(value: List<VisitAndCustomer>) {
        val recentVisits = DataMapper.mapVisitEntitiesToDomain(value)
        // Attach the locally stored upload images to each visit's customer
        recentVisits.forEach { visit ->
            val images = repository.localImageDataSource.getImageUploadByCustomer(
                visit.customer.customerCode
            ).firstOrNull()

            // firstOrNull takes only the first emission of each image flow, and the lookups run
            // one customer at a time; a flow that completes empty yields null, mapped as an empty
            // list.
            visit.customer.images = DataMapper.mapImageEntitiesToImageDomain(
                images ?: emptyList()
            )
        }
        // The list is emitted only after every customer has its images, so downstream never sees
        // it partly filled.
        downstream.emit(recentVisits)
    }
}
