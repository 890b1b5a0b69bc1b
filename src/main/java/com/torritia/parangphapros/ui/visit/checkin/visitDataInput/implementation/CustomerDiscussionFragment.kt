/*
 * Shows the customer discussion text of a visit and opens a bottom sheet to edit it. It reads the
 * text from the activity-scoped CheckInDataInputViewModel and passes each new value to
 * setValueText. A change click sends the visit id and the current text to VisitActivity in a
 * Bundle.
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
class CustomerDiscussionFragment: Hilt_CustomerDiscussionFragment() {
    /**
     * Scoped to the activity, so this fragment shares one view-model instance with the activity's
     * other fragments.
     */
    private val viewModel: CheckInDataInputViewModel by activityViewModels()

    override fun setMustFillState() {
        // The must-fill marker is shown, so this field is presented as required.
        binding?.tvMustFill?.visibility = View.VISIBLE
    }

    override fun isReadMode(): Boolean {
        // A null activity or a null activity view model yields false; a non-null host that is not
        // a VisitActivity makes the cast throw.
        return (activity as VisitActivity?)?.viewModel?.isReadMode ?: false
    }

    override fun getTitle(): String =
        resources.getString(R.string.customer_discussion)

    override fun subscribeToObserver() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.customerDiscussion.observe(viewLifecycleOwner){
            setValueText(it)
        }
    }

    override fun onChangeClick() {
        val bundle = Bundle().apply {
            putLong("VISIT_ID_KEY", viewModel.getVisitId())
            putString("TEXT_VALUE_KEY", viewModel.customerDiscussion.value)
        }
        (activity as VisitActivity?)?.toBottomSheetCustomerDiscussionFragment(bundle)
    }

}
