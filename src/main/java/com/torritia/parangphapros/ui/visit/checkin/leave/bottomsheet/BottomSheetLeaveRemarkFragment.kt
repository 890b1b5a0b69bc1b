/*
 * Lets the user edit the remarks of one leave plan passed in as JSON under LEAVE_PLAN_OBJECT. The
 * parsed plan is kept in LeaveRemarkViewModel. Saving writes the trimmed text back into it, calls
 * CheckInLeaveViewModel.updateLeave on an IO coroutine, and then dismisses the sheet on the main
 * thread.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentBottomSheetLeaveRemarkBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.ui.visit.checkin.leave.CheckInLeaveViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BottomSheetLeaveRemarkFragment : Hilt_BottomSheetLeaveRemarkFragment() {
    companion object {
        const val LEAVE_PLAN_OBJECT = "LEAVE_PLAN_OBJECT"
    }

    private var binding: FragmentBottomSheetLeaveRemarkBinding? = null
    private val mViewModel: LeaveRemarkViewModel by viewModels()
    /**
     * Obtained with viewModels(), so this instance is scoped to this fragment rather than shared
     * with the screen that opened the sheet.
     */
    private val checkInViewModel: CheckInLeaveViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetLeaveRemarkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.behavior?.apply {
            // Opens the sheet at full height instead of its collapsed state.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        checkInViewModel // To initialize the viewmodel eagerly
        val jsonGson = arguments?.getString(LEAVE_PLAN_OBJECT)
        // Gson returns null for a null string, so a missing argument leaves leavePlan null; saving
        // then skips the update and only dismisses.
        mViewModel.leavePlan = GsonUtils.gsonParser.fromJson(jsonGson, LeavePlanDomain::class.java)
        initView()
    }

    private fun initView() {
        binding?.apply {
            // Prefills only non-blank remarks, so a null or whitespace-only remark leaves the
            // field empty.
            if (!mViewModel.leavePlan?.remarks.isNullOrBlank()) {
                edRemarkValue.setText(mViewModel.leavePlan!!.remarks)
            }
            btnSave.setOnClickListener {
                // For example, "  late  " is saved as "late", and an empty field is saved as an
                // empty string rather than null.
                val remarks = edRemarkValue.text?.toString()?.trim()
                mViewModel.leavePlan?.remarks = remarks
                // Tied to the view lifecycle, so the update is cancelled if the view is destroyed
                // before it finishes.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    mViewModel.leavePlan?.let {
                        checkInViewModel.updateLeave(it)
                    }
                    // Dismissing is UI work, so it switches back to the main thread after
                    // updateLeave returns.
                    withContext(Dispatchers.Main) {
                        dismiss()
                    }
                }
            }
        }
    }

}
