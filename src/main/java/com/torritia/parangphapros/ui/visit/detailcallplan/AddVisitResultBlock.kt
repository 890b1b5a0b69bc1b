/*
 * Applies a newly added visit id to the fragment's visit and to the activity's view model. For a
 * non-zero id, it then opens the result screen flagged as an add and dismisses the fragment.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import android.os.Bundle

class AddVisitResultBlock(private val fragment: DetailVisitFragment, private val addedVisitId : Long) {
    suspend fun invoke() {
        fragment.visit?.visitId = addedVisitId

        fragment.visitActivity?.let {
            it.viewModel.visit = fragment.visit
            it.viewModel.visitId = addedVisitId
            it.viewModel.customerId = fragment.visit?.customer?.customerId
            it.viewModel.visit?.visitId = addedVisitId
            it.viewModel.customer = fragment.visit!!.customer
            it.viewModel.customer?.let { customer ->
                customer.name = fragment.visit!!.customer.name
            }

        }
        // An id of 0 keeps the fragment open; only a non-zero id navigates away.
        if (addedVisitId != 0L) {
            val data = Bundle()
            data.putBoolean("IS_ADD_VISIT", true)
            fragment.visitActivity?.toResultFragment(data)
            fragment.dismiss()
        }
    }
}
