/*
 * Copies the current upload's visit details into the data-input view model, then fills the
 * documentation view model with visit, customer and activity session values and returns it.
 */
package com.torritia.parangphapros.ui.visit.checkin

import com.torritia.parangphapros.ui.documentation.DocumentationViewModel

fun CheckInFragment.visitWithDeletedImage(): DocumentationViewModel {
    // A missing upload or visit gives visit id 0.
    checkInDataInputViewModel.setVisitId(visitUpload?.visit?.visitId?:0L)
    checkInDataInputViewModel.setResume(visitUpload?.visit?.visitResume)
    checkInDataInputViewModel.setCustomerDiscussion(visitUpload?.visit?.customerDiscussion)

    return documentationViewModel.apply {
        this.visitId = visitUpload?.visit?.visitId ?: 0
        this.customerName = visitUpload?.customer?.name ?: ""
        this.isReadMode = visitActivity.viewModel.isReadMode
        this.token = visitActivity.token
        this.employeeId = visitActivity.employeeId
        this.lastUpdate = visitActivity.lastUpdate
    }
}
