/*
 * Shows a bottom sheet whose cancel button writes "false" under
 * DataStoreUtils.VISIT_ADJUSTMENT_KEY and then dismisses the sheet. Both steps run in a coroutine
 * tied to the view lifecycle. The binding is only non-null between onCreateView and onDestroyView,
 * so view access goes through binding?.
 */
package com.torritia.parangphapros.ui.visit.callplan.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.FragmentBottomSheetVisitAdjustmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomSheetVisitAdjustmentFragment : Hilt_BottomSheetVisitAdjustmentFragment() {

    /**
     * Nullable so onDestroyView can drop it; the fragment can outlive its view, and keeping the
     * binding would keep the destroyed view tree reachable.
     */
    private var binding: FragmentBottomSheetVisitAdjustmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentBottomSheetVisitAdjustmentBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.apply {
            btnCancel.setOnClickListener {
                // Launched in the view lifecycle scope, so the write and dismiss are cancelled if
                // the view is destroyed before they run.
                viewLifecycleOwner.lifecycleScope.launch {
                    context?.let {
                        // The write finishes before dismiss runs; when context is null the write
                        // is skipped but the sheet is still dismissed.
                        DataStoreUtils.write(
                            it,
                            DataStoreUtils.VISIT_ADJUSTMENT_KEY,
                            false.toString()
                        )
                    }

                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
