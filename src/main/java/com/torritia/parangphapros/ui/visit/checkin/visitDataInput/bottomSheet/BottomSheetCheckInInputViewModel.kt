/*
 * Keeps the ids and the current text for a check-in bottom sheet and forwards the saved text to
 * the visit or leave plan use case. The update calls use the stored ids, so the setters must run
 * first; an id never set is sent as 0. A null text is sent as an empty string.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet

import androidx.lifecycle.ViewModel

import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase

import javax.inject.Inject

class BottomSheetCheckInInputViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val leavePlanUseCase: LeavePlanUseCase
) : ViewModel() {
    private var visitId: Long = 0

    private var leavePlanId: Long = 0

    private var textValue: String? = null

    /**
     * Returns only what setTextValue stored; the update methods do not change it.
     */
    fun getTextValue(): String? = textValue

    fun setVisitId(visitId: Long) {
        this.visitId = visitId
    }

    fun setLeavePlanId(leavePlanId: Long) {
        this.leavePlanId = leavePlanId
    }

    fun setTextValue(textValue: String?) {
        this.textValue = textValue
    }

    /**
     * Suspends until the use case finishes, writing to the visit chosen by setVisitId.
     */
    suspend fun updateVisitResume(visitResume: String?) {
        visitUseCase.updateVisitResume(
            visitResume = visitResume.orEmpty(),
            visitId = visitId
        )
    }

    suspend fun updateCustomerDiscussion(customerDiscussion: String?) {
        visitUseCase.updateCustomerDiscussion(
            customerDiscussion = customerDiscussion.orEmpty(),
            visitId = visitId
        )
    }

    /**
     * Targets the leave plan chosen by setLeavePlanId, not the visit id.
     */
    suspend fun updateLeavePlanRemarks(leavePlanRemarks: String?) {
        leavePlanUseCase.updateLeavePlanRemark(
            remarks = leavePlanRemarks.orEmpty(),
            leavePlanId = leavePlanId
        )
    }
}
