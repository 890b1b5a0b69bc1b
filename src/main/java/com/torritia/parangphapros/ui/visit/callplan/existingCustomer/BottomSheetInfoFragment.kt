/*
 * Shows a fixed information sheet. onCreateView inflates the binding, onViewCreated fills the
 * title and subtitle and wires the button, and onDestroyView drops the binding again.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.databinding.FragmentBottomSheetInfoBinding

/**
 * Explains which customers the existing-customer list offers for an extra call; "Mengerti" closes
 * the sheet.
 */
class BottomSheetInfoFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the ?. calls do
     * nothing.
     */
    private var binding: FragmentBottomSheetInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The texts are set directly in code rather than taken from string resources.
            tvBudgetTitle.text = StringBuilder("Informasi")
            tvBudgetSubtitle.text = StringBuilder(
                "Daftar ini hanya berisi pelanggan yang tidak ada di jadwal kunjungan hari ini. " +
                    "Setiap pelanggan hanya dapat ditambahkan sebagai kunjungan tambahan satu kali dalam seminggu."
            )
            // The button only dismisses the sheet and passes nothing back to the caller.
            btnAccept.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to views that have been torn down.
        binding = null
    }
}
