/*
 * Maps each emitted list of visit-with-customer rows into a list of domain visits and emits it as
 * one list per source list. For each row, in order, it asks the local visit source whether
 * check-in is allowed and takes the first customer image list, then attaches both to the mapped
 * visit.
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

class VisitListMapCollector(
    private val collector: FlowCollector<List<Visit>>,
    private val repository: VisitRepository
): FlowCollector<List<VisitAndCustomer>> {

    override suspend fun emit(value: List<VisitAndCustomer>) {
        val visits: MutableList<Visit> = arrayListOf()
        for (item in value) {
            val visitStatus = repository.localVisitDataSource
                .isCanCheckIn(item.visitWithLocation.visit.visitId)
            val imageCustomer = repository.localImageDataSource
                .getImageUploadByCustomer(item.customerWithLocations.customer.code).firstOrNull()
            val visit = DataMapper.mapVisitEntityToDomain(item)
            visit.customer.images = DataMapper.mapImageEntitiesToImageDomain(imageCustomer ?: arrayListOf())
            // The last visit date is reformatted from yyyy-MM-dd to dd MMMM yyyy, and it stays
            // null when no date is stored or when parsing returns null.
            visit.visitCheckModel = VisitCheckModel(
                canVisit = visitStatus.canVisit,
                lastVisit = visitStatus.lastVisit?.let { DateUtils.getDateFromString(it, "yyyy-MM-dd")?.toString("dd MMMM yyyy") }
            )
            visits.add(visit)
        }
        collector.emit(visits)
    }
}
