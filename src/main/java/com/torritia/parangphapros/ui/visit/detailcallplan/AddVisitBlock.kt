/*
 * Adds the fragment's visit through its view model; fragment.visit must be non-null here.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

class AddVisitBlock(private val fragment: DetailVisitFragment) {

    suspend fun invoke() {

        val flow = fragment.viewModel.addVisit(visit = fragment.visit!!)
        flow.collect(AddVisitCollector(fragment))
    }

}
