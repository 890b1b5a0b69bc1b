/*
 * Builds one domain visit from each joined visit and customer row. It asks the local visit source
 * whether the visit can be checked in, and loads the customer's upload images and attachment
 * images by customer code. It then maps the row, fills those fields and sets the check-in state
 * before forwarding it. The lookups run one after another, each suspending until its source
 * answers.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.source.local.relation.VisitAndCustomer
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.dataMapper.DataMapper
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.VisitCheckModel
import com.torritia.parangphapros.extension.toString
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class VisitRepositoryVisitByIdMapCollector(
    private val downstream: FlowCollector<Visit>,
    private val repository: VisitRepository
) : FlowCollector<VisitAndCustomer> {
    override suspend fun emit(value: VisitAndCustomer) {
        // Looked up by visit id; the result supplies canVisit and an optional lastVisit string.
        val isCanCheckIn = repository.localVisitDataSource.isCanCheckIn(
            value.visitWithLocation.visit.visitId
        )
        val images = repository.localImageDataSource.getImageUploadByCustomer(
            value.customerWithLocations.customer.code
        ).firstOrNull()

        // As with the images, only the first emission is taken, and an empty flow yields null,
        // which is treated as an empty list below.
        val attachment = repository.localAttachmentImageDataSource.getAttachmentByCustomer(
            value.customerWithLocations.customer.code
        ).firstOrNull()

        // The image and attachment fields of the mapped customer are replaced with the values
        // loaded above.
        val visit = DataMapper.mapVisitEntityToDomain(value)
        visit.customer.images = DataMapper.mapImageEntitiesToImageDomain(images ?: emptyList())
        visit.customer.attachment = DataMapper.mapAttachmentImageEntitiesToImageDomain(
            attachment ?: emptyList()
        )
        // The last visit date is stored as yyyy-MM-dd and shown with the month name
        visit.visitCheckModel = VisitCheckModel(
            isCanCheckIn.canVisit,
            isCanCheckIn.lastVisit?.let {
                // A null lastVisit, or a null result from DateUtils, leaves the displayed date
                // null.
                DateUtils.getDateFromString(it, "yyyy-MM-dd")
                    ?.toString("dd MMMM yyyy")
            }
        )

        // The visit is forwarded only once every field is filled.
        downstream.emit(visit)
    }
}
