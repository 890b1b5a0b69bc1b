/*
 * Extension that undoes a check-in: it finds the stored temporary visit, reverts it, clears its
 * history, then deletes the temporary record.
 */
package com.torritia.parangphapros.ui.visit.checkin

import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain

 suspend fun CheckInFragment.revertVisitCoroutine(){
    val visitTemp = visitUpload?.visit ?: return

    val existVisit = tempVisitViewModel.getTempVisitByVisitId(visitTemp.visitId)
    val temp = existVisit?.visit
    val visitUpload = existVisit?.visitUpload
    if(temp==null) return

    // join() makes the revert finish before history deletion starts.
    visitActivity.viewModel.revertVisit(temp, visitUpload as RetryUploadVisitCustomerDomain?).join()
    visitActivity.viewModel.deleteCurrentVisitHistory(temp.visitId).join()
    tempVisitViewModel.delete(visitTemp.visitId)

}
