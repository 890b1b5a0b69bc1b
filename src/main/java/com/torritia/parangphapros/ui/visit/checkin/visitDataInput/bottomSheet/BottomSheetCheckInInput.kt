/*
 * Bottom sheet with a title, one text field and a save button. Subclasses supply the title, the
 * starting value, storage for the arguments and the save action. onViewCreated expands the sheet,
 * hands the arguments to saveBundleData, builds the view and then calls the setSaveButtonListener
 * hook. enableSaveButton and disableSaveButton can be called from any coroutine.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.databinding.FragmentBottomSheetLeaveRemarkBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BottomSheetCheckInInput : BottomSheetDialogFragment() {
    /**
     * Readable by subclasses but only assigned here in onCreateView.
     */
    var binding: FragmentBottomSheetLeaveRemarkBinding? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetLeaveRemarkBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.run {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Missing arguments default to 0 for the ids and null for the text. The leave plan id is
        // read under the literal key "LEAVE_ID_KEY", which has no constant in the companion
        // object.
        saveBundleData(
            visitId = arguments?.getLong(VISIT_ID_KEY, 0) ?: 0,
            leavePlanId = arguments?.getLong("LEAVE_ID_KEY", 0) ?: 0,
            textValue = arguments?.getString(TEXT_VALUE_KEY)
        )
        // Runs after saveBundleData, so getCurrValue can return the value just passed in.
        initView()
        setSaveButtonListener()
    }

    private fun initView() {
        binding?.run {
            val homeTitle = StringBuilder(getTitle())
            // The starting value is trimmed before display.
            val valueText = getCurrValue()?.trim()

            tvTitle.text = homeTitle
            edRemarkValue.setText(valueText)

            btnSave.setOnClickListener {
                // The entered text is passed untrimmed and may be null.
                onClickSave(
                    edRemarkValue.text?.toString()
                )
            }
        }
    }

    /**
     * Empty by default; a subclass can override it to enable or disable saving, for example while
     * input is being checked.
     */
    open fun setSaveButtonListener() {}

    protected suspend fun enableSaveButton() {
        // Switches to the main dispatcher because views may only be touched there, so callers can
        // be on any dispatcher.
        withContext(Dispatchers.Main) {
            binding?.btnSave?.run {
                alpha = 1f
                isEnabled = true
                isClickable = true
            }
        }
    }

    protected suspend fun disableSaveButton() {
        withContext(Dispatchers.Main) {
            binding?.btnSave?.run {
                // Dims the button to show it is disabled.
                alpha = 0.7f
                isEnabled = false
                isClickable = false
            }
        }
    }

    abstract fun saveBundleData(visitId: Long, leavePlanId: Long, textValue: String?)
    abstract fun onClickSave(textValue: String?)

    abstract fun getTitle(): String
    abstract fun getCurrValue(): String?

    companion object {
        // Bundle keys a caller must use when building this sheet's arguments.
        const val VISIT_ID_KEY = "VISIT_ID_KEY"
        const val TEXT_VALUE_KEY = "TEXT_VALUE_KEY"
    }
}
