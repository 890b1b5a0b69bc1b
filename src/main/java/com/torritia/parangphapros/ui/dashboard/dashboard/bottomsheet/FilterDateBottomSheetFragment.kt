/*
 * Bottom sheet that lists the date-range choices from the array_filter_date resource and lets the
 * user pick one. The tapped index and label go into the activity-scoped MainViewModel as a
 * SortFilterItem, and then the sheet closes. That view model's selectedFilterItem feeds the stored
 * index back to mark the checked row. Because the view model belongs to the activity, the choice
 * outlives the sheet.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.FragmentFilterDateBottomSheetBinding
import com.torritia.parangphapros.ui.dashboard.MainViewModel
import com.torritia.parangphapros.ui.visit.model.SortFilterItem

class FilterDateBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentFilterDateBottomSheetBinding? = null
    private lateinit var filterDateBottomSheetAdapter: FilterDateBottomSheetAdapter

    private val mainViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFilterDateBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before setView works because LiveData delivers values only once the view
        // lifecycle is started, which is after setItem has assigned the adapter.
        subscribeToObserver()
        setView()
    }

    private fun setView() {
        binding?.apply {
            tvTitle.text = StringBuilder("Pilih Rentang Waktu")
        }

        val mList = mutableListOf<String>()
        // Rows follow the order of this string array, so each position reported on click is an
        // index into it.
        val filterName = this.resources.getStringArray(R.array.array_filter_date)

        mList.addAll(filterName)

        setItem(mList.toList())
    }

    private fun setItem(listItem: List<String>) {
        // A new adapter is built every time the view is created, so the checked index comes only
        // from the observer below.
        filterDateBottomSheetAdapter = FilterDateBottomSheetAdapter()
        filterDateBottomSheetAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onClick(item: String, position: Int) {
                mainViewModel.setSelectedFilterItem(
                    SortFilterItem(
                        position,
                        item
                    )
                )
                // Any tap, including one on the row that is already checked, stores the item again
                // and closes the sheet.
                dismiss()
            }

        })

        binding?.rvItem?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = filterDateBottomSheetAdapter
        }

        filterDateBottomSheetAdapter.setListItem(listItem)
    }

    private fun subscribeToObserver() {
        mainViewModel.selectedFilterItem.observe(viewLifecycleOwner) {
            // The position is the index saved by an earlier click, in this sheet or a previous
            // one.
            filterDateBottomSheetAdapter.setItemPosition(it.position)
        }
    }

}
