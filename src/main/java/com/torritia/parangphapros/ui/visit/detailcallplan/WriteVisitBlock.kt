/*
 * Stores a visit locally as a TempVisitDomain built from its id, the visit and any retry-upload
 * entry found for that id.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain

class WriteVisitBlock(private val fragment: DetailVisitFragment, private val visit: Visit, var upload : RetryUploadVisitCustomerDomain?) {

    suspend fun invoke() {
        val visitViewModle = fragment.visitActivity?.viewModel

        // Overwrites the upload passed to the constructor; with no visitActivity, it becomes null.
        upload = visitViewModle?.getRetryUploadByVisitId(visitId = visit.visitId)
        val localTemp = TempVisitDomain(
            visit.visitId,
            visit,
            upload
        )
        fragment.tempVisitViewModel.insert(localTemp)
    }
}
