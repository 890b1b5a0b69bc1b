/*
 * Shows a bottom sheet that lists image-source options from a string array resource and, when one
 * is tapped, records the choice in the activity-scoped SurveyViewModel and closes itself. Once the
 * view exists, onViewCreated expands the sheet and fills the list. The adapter gets its click
 * listener and is attached to the RecyclerView before it receives the items. Because the view
 * model is scoped to the hosting activity, the state set here outlives this sheet.
 */
package com.torritia.parangphapros.ui.survey.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.FragmentVisitBottomSheetBinding
import com.torritia.parangphapros.ui.survey.SurveyActivity
import com.torritia.parangphapros.ui.survey.SurveyViewModel
import com.torritia.parangphapros.ui.visit.BaseFilterBottomSheetAdapter
import com.torritia.parangphapros.ui.visit.callplan.bottomsheet.VisitBottomSheetAdapter

class SurveyBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * activityViewModels returns the instance owned by the hosting activity, not one private to
     * this fragment.
     */
    val viewModel: SurveyViewModel by activityViewModels()
    /**
     * Set in onCreateView; the ?. calls below do nothing while it is null.
     */
    private var binding: FragmentVisitBottomSheetBinding? = null
    private var surveyActivity: SurveyActivity? = null
    private var visitBottomAdapter: VisitBottomSheetAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentVisitBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The host must be a SurveyActivity, or this cast throws ClassCastException.
            surveyActivity = activity as SurveyActivity
            (dialog as BottomSheetDialog?)?.behavior?.state = (BottomSheetBehavior.STATE_EXPANDED)
            setContentView()
        }
    }

    private fun setContentView() {
        // The resource order becomes the row order in the list.
        val itemList = resources.getStringArray(R.array.array_survey_image).toMutableList()
        binding?.tvTitle?.text = StringBuilder("Tambah gambar")
        setItem(listItem = ArrayList<String>().apply { addAll(itemList) })
    }
    private fun setItem(listItem: List<String>) {
        visitBottomAdapter = VisitBottomSheetAdapter().apply {
            setDisableCheckmarkIcon(value = true)
        }
        visitBottomAdapter?.setItemClickListener(object :
            BaseFilterBottomSheetAdapter.OnItemClickListener<String> {
            override fun onClick(item: String, position: Int) {
                // Only these two exact labels set a state; any other row, such as a third array
                // entry, just closes the sheet.
                if (item == "Ambil dari galeri"){
                    viewModel.setImageState(state = "Ambil dari galeri")
                } else if (item == "Buka kamera"){
                    viewModel.setImageState(state = "Buka kamera")
                }
                // Every tap dismisses the sheet, matched or not.
                dismiss()
            }
        })
        binding?.rvItem?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = visitBottomAdapter
        }
        visitBottomAdapter?.setListItem(items = listItem)
    }

}
