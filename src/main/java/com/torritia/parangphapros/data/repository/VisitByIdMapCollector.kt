/*
 * Turns each visit-with-customer row from the source flow into a domain visit carrying the
 * customer's images and attachments, then emits it downstream. The images and attachments are
 * looked up by customer code in the repository's local data sources, taking only the first value
 * of each lookup flow, one after the other, before the visit is emitted.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class VisitByIdMapCollector(
    private val collector: FlowCollector<Visit>,
    private val repository: VisitRepository
): FlowCollector<VisitAndCustomer> {

    override suspend fun emit(value: VisitAndCustomer) {
        val customerCode = value.customerWithLocations.customer.code
        val imageCustomer = repository.localImageDataSource
            .getImageUploadByCustomer(customerCode).firstOrNull()
        val imageAttachment = repository.localAttachmentImageDataSource
            .getAttachmentByCustomer(customerCode).firstOrNull()

        val visit = DataMapper.mapVisitEntityToDomain(value)
        // firstOrNull gives null when a lookup flow completes without emitting, so an empty list
        // is mapped instead.
        visit.customer.images = DataMapper
            .mapImageEntitiesToImageDomain(imageCustomer ?: arrayListOf())
        visit.customer.attachment = DataMapper
            .mapAttachmentImageEntitiesToImageDomain(imageAttachment ?: arrayListOf())

        collector.emit(visit)
    }
}
