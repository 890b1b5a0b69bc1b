/*
 * Shows the remark of a leave plan and opens a bottom sheet to edit it. It reads from the same
 * activity-scoped view model as the other input fragments and shows blank remarks as absent. A
 * change click sends the leave plan id and the stored remark to VisitActivity.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.CheckInDataInputViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeaveRemarkFragment: Hilt_LeaveRemarkFragment() {
    private val viewModel: CheckInDataInputViewModel by activityViewModels()

    override fun setMustFillState() {
        // The must-fill marker is hidden, so the remark is presented as optional.
        binding?.tvMustFill?.visibility = View.GONE
    }

    override fun isReadMode(): Boolean {
        return (activity as VisitActivity?)?.viewModel?.isReadMode ?: false
    }

    override fun getTitle(): String =
        resources.getString(R.string.remark_no_caps)

    override fun subscribeToObserver() {
        viewModel.leavePlanRemark.observe(viewLifecycleOwner){
            // A whitespace-only remark such as "  " is passed as null, the same as a missing one.
            setValueText(if (it.isNullOrBlank()) null else it)
        }
    }

    override fun onChangeClick() {
        val bundle = Bundle().apply {
            // This screen is keyed by the leave plan id, not by the visit id.
            putLong("LEAVE_ID_KEY", viewModel.getLeavePlanId())
            // Passes the raw stored value, which may be blank or null, not the normalized text
            // shown on screen.
            putString("TEXT_VALUE_KEY", viewModel.leavePlanRemark.value)
        }
        (activity as VisitActivity?)?.toBottomSheetLeavePlanRemarkFragment(bundle)
    }

}
