/*
 * Handles the system back press on the check-in screen. It either shows a confirmation dialog, or
 * clears the stored current check-in visit and resets the documentation and data-input view models
 * before passing the back press on.
 */
package com.torritia.parangphapros.ui.visit.checkin

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.utils.DataStoreUtils
import kotlinx.coroutines.launch

class CheckInBackPressedCallback(private val fragment: CheckInFragment) :
    OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fragment.shouldInterceptBackPress && !fragment.visitActivity.viewModel.isReadMode) {
                fragment.openDialogBack()
            } else {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.context?.let {
                        DataStoreUtils.remove(it, DataStoreUtils.CURRENT_CHECK_IN_VISIT_ID_KEY)
                    }
                    // The callback disables itself before re-dispatching, so the back press below
                    // skips it instead of coming straight back here.
                    this@CheckInBackPressedCallback.isEnabled = false
                    fragment.visitActivity.documentationHelper = null
                    fragment.documentationViewModel.canReset = true
                    fragment.documentationViewModel.reset()
                    fragment.checkInDataInputViewModel.reset()
                    fragment.activity?.onBackPressed()
                }
            }
        }
    }
