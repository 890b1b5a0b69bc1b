/*
 * Edits a visit's resume text in a bottom sheet. The ids and starting text go into a
 * fragment-scoped view model, and the save button is enabled only while the remark field has text.
 * Saving writes through that view model on the IO dispatcher, then passes the text to the
 * activity-shared view model and closes.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BottomSheetVisitResumeFragment : Hilt_BottomSheetVisitResumeFragment() {
    /**
     * Scoped to this fragment, so the ids and text set here last only as long as it does.
     */
    private val viewModel : BottomSheetCheckInInputViewModel by viewModels()
    /**
     * Shared with the host activity, so the resume set here outlives this sheet.
     */
    private val checkInInputViewModel : CheckInDataInputViewModel by activityViewModels()

    override fun setSaveButtonListener() {
        // Poll the remark field and only allow saving when it holds non-blank text
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Stops only when the view's lifecycle scope is cancelled, re-checking the field every
            // 100 ms.
            while(isActive){
                if(binding?.edRemarkValue?.text.isNullOrBlank()){
                    disableSaveButton()
                } else {
                    enableSaveButton()
                }
                delay(100)
            }
        }
    }

    override fun saveBundleData(visitId: Long, leavePlanId: Long, textValue: String?) {
        viewModel.apply {
            setVisitId(visitId)
            setLeavePlanId(leavePlanId)
            setTextValue(textValue)
        }
    }

    override fun getTitle(): String = resources.getString(R.string.visit_resume)

    override fun getCurrValue(): String? = viewModel.getTextValue()

    override fun onClickSave(textValue: String?) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO){
                viewModel.updateVisitResume(textValue)
            }
            // Runs only after updateVisitResume has returned, and dismissal waits for both steps.
            checkInInputViewModel.setResume(textValue)
            dismiss()
        }
    }
}
