/*
 * Edits a leave plan remark in a bottom sheet. The incoming visit id, leave plan id and text are
 * kept in a fragment-scoped view model, which also supplies the value the base class shows. On
 * save, the remark is written on the IO dispatcher, copied into the activity-scoped check-in view
 * model, and the sheet closes.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.CheckInDataInputViewModel
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.BottomSheetCheckInInputViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BottomSheetLeavePlanRemarkFragment: Hilt_BottomSheetLeavePlanRemarkFragment() {

    private val viewModel: BottomSheetCheckInInputViewModel by viewModels()
    /**
     * Activity-scoped, so the check-in screen holding this sheet sees the new remark.
     */
    private val checkInInputViewModel: CheckInDataInputViewModel by activityViewModels()

    override fun saveBundleData(visitId: Long, leavePlanId: Long, textValue: String?) {
        viewModel.also {
            it.setVisitId(visitId)
            it.setLeavePlanId(leavePlanId)
            it.setTextValue(textValue)
        }
    }

    override fun getTitle(): String {
        return resources.getString(R.string.remark_no_caps)
    }

    override fun getCurrValue(): String? {
        return viewModel.getTextValue()
    }

    override fun onClickSave(textValue: String?) {
        // The coroutine is tied to the view lifecycle, so if the view is destroyed mid-write, the
        // activity update and dismiss are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                viewModel.updateLeavePlanRemarks(textValue)
            }

            // Runs back on the main dispatcher, only after the IO write has returned.
            checkInInputViewModel.setLeavePlanRemark(textValue)

            dismiss()
        }
    }

}
