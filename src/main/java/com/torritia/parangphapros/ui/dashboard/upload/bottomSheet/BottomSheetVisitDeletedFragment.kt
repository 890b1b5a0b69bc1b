/*
 * Shows a bottom sheet saying that a visit or a leave plan was deleted. The caller picks the
 * wording by putting a DeletedType name under DELETED_TYPE_KEY in the fragment arguments.
 * onViewCreated reads that value before initView fills the title and subtitle, and the cancel
 * button only dismisses the sheet.
 */
package com.torritia.parangphapros.ui.dashboard.upload.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.FragmentBottomSheetVisitDeletedBinding

class BottomSheetVisitDeletedFragment : BottomSheetDialogFragment() {

    private var binding: FragmentBottomSheetVisitDeletedBinding? = null
    /**
     * Defaults to VISIT, so missing arguments or a missing key give the visit wording.
     */
    private var type: String = DeletedType.VISIT.name

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetVisitDeletedBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            it.getString(DELETED_TYPE_KEY)?.let { value ->
                type = value
            }
        }

        initView()
    }

    private fun initView() {
        binding?.apply {
            // Any value other than the LEAVEPLAN name, including an unknown string, falls back to
            // the visit texts.
            tvTitle.text = if (type == DeletedType.LEAVEPLAN.name) {
                resources.getString(R.string.leave_plan_deleted_title)
            } else {
                resources.getString(R.string.visit_deleted_title)
            }

            tvSubtitle.text =
                if (type == DeletedType.LEAVEPLAN.name) resources.getString(R.string.leave_plan_deleted_subtitle)
                else resources.getString(R.string.visit_deleted_subtitle)

            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the destroyed view is not kept; initView relies on binding
        // being set, which holds only between onCreateView and this point.
        binding = null
    }


    enum class DeletedType {
        LEAVEPLAN, VISIT
    }


    companion object {
        const val DELETED_TYPE_KEY = "DELETED_TYPE_KEY"
    }
}
