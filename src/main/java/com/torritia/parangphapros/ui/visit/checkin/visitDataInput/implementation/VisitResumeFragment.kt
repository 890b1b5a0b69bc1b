/*
 * Shows the visit summary text and opens a bottom sheet to edit it. It observes the resume value
 * of the activity-scoped view model and shows each update. A change click sends the visit id and
 * the current text to VisitActivity in a Bundle.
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
class VisitResumeFragment: Hilt_VisitResumeFragment() {
    private val viewModel: CheckInDataInputViewModel by activityViewModels()

    override fun setMustFillState() {
        // The must-fill marker is shown, so this field is presented as required.
        binding?.tvMustFill?.visibility = View.VISIBLE
    }

    override fun isReadMode(): Boolean {
        // False only when the activity or its view model is null; a host that is not a
        // VisitActivity makes the cast throw.
        return (activity as VisitActivity?)?.viewModel?.isReadMode ?: false
    }

    override fun getTitle(): String =
        resources.getString(R.string.visit_resume)

    override fun subscribeToObserver() {
        // Observed with the view lifecycle owner, so no updates reach a destroyed view.
        viewModel.resume.observe(viewLifecycleOwner){
            setValueText(it)
        }
    }

    override fun onChangeClick() {
        val bundle = Bundle().apply {
            putLong("VISIT_ID_KEY", viewModel.getVisitId())
            // The value may be null; putString then stores a null entry under the key.
            putString("TEXT_VALUE_KEY", viewModel.resume.value)
        }
        (activity as VisitActivity?)?.toBottomSheetVisitResumeFragment(bundle)
    }
}
