/*
 * Shows a bottom sheet for entering a customer discussion remark. Bundle values are stored in a
 * view model scoped to this fragment, and the save button is kept in step with the remark field by
 * polling. On save, the value is written through that view model, then passed to the view model
 * shared with the activity so the check-in screen receives it, and then the sheet closes.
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
class BottomSheetCustomerDiscussionFragment :
    Hilt_BottomSheetCustomerDiscussionFragment() {

    private val viewModel: BottomSheetCheckInInputViewModel by viewModels()

    /**
     * Activity-scoped, so the host check-in form and this sheet share one instance.
     */
    private val checkInInputViewModel: CheckInDataInputViewModel by activityViewModels()

    override fun setSaveButtonListener() {
        // Polls the remark field and toggles the save button while the view is alive
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.Default){
            // The loop stops when the view lifecycle scope is cancelled as the view is destroyed.
            while (isActive){
                // A null binding or whitespace-only text such as "  " counts as empty, which
                // disables saving.
                val isEmpty = binding?.edRemarkValue?.text.isNullOrBlank()
                if (!isEmpty){
                    enableSaveButton()
                }
                else {
                    disableSaveButton()
                }
                delay(100)
            }
        }
    }

    override fun saveBundleData(visitId: Long, leavePlanId: Long, textValue: String?) {
        with(viewModel){
            setVisitId(visitId)
            setLeavePlanId(leavePlanId)
            setTextValue(textValue)
        }
    }

    override fun getTitle(): String =
        getString(R.string.customer_discussion)

    override fun getCurrValue(): String? =
        viewModel.getTextValue()

    override fun onClickSave(textValue: String?) {
        viewLifecycleOwner.lifecycleScope.launch{
            // withContext suspends until the update finishes, so the activity value is set and the
            // sheet dismissed only after it completes.
            withContext(Dispatchers.IO){
                viewModel.updateCustomerDiscussion(textValue)
            }
            checkInInputViewModel.setCustomerDiscussion(textValue)
            dismiss()
        }

    }

}
