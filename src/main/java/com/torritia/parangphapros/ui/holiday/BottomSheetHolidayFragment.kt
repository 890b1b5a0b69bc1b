/*
 * Shows a bottom sheet with one button that asks the host BaseActivity to move to the next day's
 * visits and then closes the sheet. The binding is created in onCreateView and read in
 * setViewState, so the button is wired only after the view exists.
 */
package com.torritia.parangphapros.ui.holiday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.databinding.FragmentBottomSheetHolidayBinding
import com.torritia.parangphapros.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetHolidayFragment : Hilt_BottomSheetHolidayFragment() {

    private var binding: FragmentBottomSheetHolidayBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetHolidayBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a host activity no click handler is set, so the button does nothing.
        if (activity != null){
            setViewState {
                (activity as BaseActivity?)?.toNextDayVisit()
                dismiss()
            }
        }

    }

    private fun setViewState(
        onClick: () -> Unit
    ) {
        // If the binding is null, the text and listener are left unset.
        binding?.let {
            it.btnAccept.apply {
                text = "Lihat kunjungan esok hari"
                setOnClickListener {
                    onClick()
                }
            }
        }
    }
}
