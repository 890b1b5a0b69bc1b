/*
 * Shows a single-choice list in a bottom sheet that opens fully expanded, with the list, heading,
 * click action and row highlight all chosen by the "title" argument string. onViewCreated reads
 * that key, setContent loads the matching string array and hands it to setItem, which builds the
 * adapter, and subscribeToObserver ties the adapter's highlighted row to the matching observable
 * on the host's viewModel. A click either writes a SortFilterItem of position and label back to
 * that viewModel or navigates through the host activity, then usually dismisses the sheet. The
 * host must be a VisitActivity, because both the click and observer paths go through
 * visitActivity.
 */
package com.torritia.parangphapros.ui.visit.callplan.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.FragmentVisitBottomSheetBinding
import com.torritia.parangphapros.domain.enumeration.CustomerCreationType
import com.torritia.parangphapros.ui.visit.BaseFilterBottomSheetAdapter
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.model.SortFilterItem

class VisitBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Replaced with a new instance on every setItem call, and stays null when the title matches no
     * branch, which is why every use goes through ?.
     */
    private var visitBottomAdapter: VisitBottomSheetAdapter? = null
    /**
     * Read by setItem when it creates the adapter, so setContent must set it before calling
     * setItem.
     */
    private var disableCheckmark = false
    private lateinit var binding: FragmentVisitBottomSheetBinding
    /**
     * Assigned only in onViewCreated when an activity is attached; the click listener and every
     * observer read it, so neither may run before that assignment.
     */
    internal lateinit var visitActivity: VisitActivity

    /**
     * Read from the arguments on each access; null arguments or a missing key give false.
     */
    private val isNooDisabled: Boolean
        get() = arguments?.getBoolean("IS_NOO_DISABLED") ?: false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root view itself.
        binding = FragmentVisitBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity nothing is built, so the sheet shows an empty list and no observers
        // exist.
        if (activity != null) {
            // Reset on each view creation so a value set by an earlier view of this instance does
            // not carry over; setContent turns it back on for two types.
            disableCheckmark = false
            // The cast throws if the host is not a VisitActivity.
            visitActivity = (activity!! as VisitActivity)

            // A missing title matches no branch in setContent, setItem's listener or
            // subscribeToObserver, so no list or observer is set up.
            val type = arguments?.getString("title") ?: ""
            val dialog = dialog
            if (dialog != null) {
                // Forcing STATE_EXPANDED shows the whole list at once instead of the peek height.
                val bsd = dialog as BottomSheetDialog?
                bsd!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // setContent runs first so the adapter that the observer callbacks highlight into has
            // been created.
            setContent(type, isNooDisabled)
            subscribeToObserver(type)
        }
    }


    /**
     * The type keys mix upper-case codes and display headings; for the code keys the heading is a
     * fixed text, otherwise the key itself becomes the heading. Each branch copies its array into
     * a mutable list before passing it to setItem.
     */
    private fun setContent(title: String, isNooDisabled: Boolean) {
        when (title) {
            "SORT_CUSTOMERS" -> {
                val titles = resources.getStringArray(R.array.array_sort_customers)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = "Urut berdasarkan"
                setItem(list, title)
            }
            "Filter" -> {
                val titles = resources.getStringArray(R.array.array_filter)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = title
                setItem(list, title)
            }
            "Urutkan berdasarkan" -> {
                val titles = resources.getStringArray(R.array.array_sort)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = title
                setItem(list, title)
            }
            "Jadwal Kunjungan" -> {
                val titles = resources.getStringArray(R.array.array_visit_date)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = title
                setItem(list, title)
            }
            "Jenis Pelanggan" -> {
                // Clicks for this type open another screen and subscribeToObserver has no observer
                // for it, so the adapter is told to hide the checkmark.
                disableCheckmark = true
                val titles = resources.getStringArray(R.array.array_customer_type)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = title
                setItem(list, title)
            }
            "Tambah Kunjungan" -> {
                disableCheckmark = true
                // When isNooDisabled is true, a different array is shown in place of array_visit.
                val titles = if (isNooDisabled) {
                    resources.getStringArray(R.array.array_visit_noo_disabled)
                } else {
                    resources.getStringArray(R.array.array_visit)
                }
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = title
                setItem(list, title)
            }
            "FILTER_CUSTOMERS" -> {
                val titles = resources.getStringArray(R.array.array_filter_customers)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = "Filter"
                setItem(list, title)
            }
            "SORT_LEAVE" -> {
                val titles = resources.getStringArray(R.array.array_sort_leave)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = "Urut berdasarkan"
                setItem(list, title)
            }
            "FILTER_LEAVE" -> {
                val titles = resources.getStringArray(R.array.array_filter_leave)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = "Filter"
                setItem(list, title)
            }
            "SORT_EXTRA_CALL" -> {
                val titles = resources.getStringArray(R.array.array_sort_extra_call)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = "Urutkan berdasarkan"
                setItem(list, title)
            }
            "FILTER_EXTRA_CALL" -> {
                val titles = resources.getStringArray(R.array.array_filter_extra_call)
                val list: MutableList<String> = ArrayList()
                list.addAll(titles)
                binding.tvTitle.text = "Filter"
                setItem(list, title)
            }
        }
    }

    /**
     * type is captured by the click listener, so a click is routed by the same key that chose the
     * list.
     */
    private fun setItem(listItem: List<String>, type: String) {
        visitBottomAdapter = VisitBottomSheetAdapter()
        visitBottomAdapter?.setDisableCheckmarkIcon(disableCheckmark)
        visitBottomAdapter?.setItemClickListener(object :
            BaseFilterBottomSheetAdapter.OnItemClickListener<String> {
            override fun onClick(item: String, position: Int) {
                // position is the row index in the shown array and name is that row's text.
                val selection = SortFilterItem(position, item)
                var isDismiss = true
                when(type) {
                    "SORT_CUSTOMERS" -> visitActivity.viewModel.setSelectedSortCustomers(selection)
                    "Filter" -> visitActivity.viewModel.setSelectedFilterItem(selection)
                    "Urutkan berdasarkan" -> visitActivity.viewModel.setSelectedSortItem(selection)
                    "Jadwal Kunjungan" -> visitActivity.viewModel.setVisitState(selection)
                    "Jenis Pelanggan" -> {
                        Bundle().apply {
                            // Example: position 0 puts IS_DOCTOR_KEY true, 1 puts false, and 2 or
                            // higher leaves the key out, but toNewCustomer is still called with
                            // the bundle.
                            val isDoctor = when {
                                selection.position == 0 -> true
                                selection.position == 1 -> false
                                else -> null
                            }
                            isDoctor?.let { putBoolean("IS_DOCTOR_KEY", it) }
                        }.also { bundle ->
                            visitActivity.toNewCustomer(bundle)
                        }
                    }
                    "Tambah Kunjungan" -> {
                        // Routing compares the row text with CustomerCreationType uiText, so the
                        // array entries must equal those texts exactly; a row matching neither
                        // does nothing but still dismisses the sheet.
                        when(selection.name) {
                            CustomerCreationType.NOO.uiText -> {
                                Bundle().apply {
                                    // Opens a second sheet through the host, keyed to the customer
                                    // type list handled above.
                                    putString("title", "Jenis Pelanggan")
                                }.also { bundle ->
                                    visitActivity.toVisitBottomSheet(bundle)
                                }
                                // stays open while the customer type sheet is shown
                                isDismiss = false
                            }
                            CustomerCreationType.EXISTING.uiText -> {
                                // The SortFilterItem is built by hand, so its position 0 must
                                // agree with the row the SORT_EXTRA_CALL sheet highlights for this
                                // label.
                                visitActivity.viewModel.setSelectedSortExtraCall(SortFilterItem(0, "Jarak Terdekat"))
                                visitActivity.toExistingCustomer(null)
                            }
                        }
                    }
                    "FILTER_CUSTOMERS" -> visitActivity.viewModel.setSelectedFilterCustomers(selection)
                    "SORT_LEAVE" -> visitActivity.viewModel.setSelectedSortLeave(selection)
                    "FILTER_LEAVE" -> visitActivity.viewModel.setSelectedFilterLeave(selection)
                    "SORT_EXTRA_CALL" -> visitActivity.viewModel.setSelectedSortExtraCall(selection)
                    "FILTER_EXTRA_CALL" -> visitActivity.viewModel.setSelectedFilterExtraCall(selection)
                }
                // Every other path closes the sheet after its one selection; only the NOO branch
                // keeps it open.
                if (isDismiss) {
                    dismiss()
                }
            }
        })
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(context)
            // The rows are set once per adapter, so the view size does not depend on the adapter
            // contents.
            setHasFixedSize(true)
            adapter = visitBottomAdapter
        }
        // The list is set after the adapter is attached to the RecyclerView.
        visitBottomAdapter?.setListItem(listItem)
    }

    /**
     * Only types whose clicks record a choice subscribe; "Jenis Pelanggan" and "Tambah Kunjungan"
     * have no branch here. Each observer moves the adapter's highlight to the emitted item's
     * position and is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private fun subscribeToObserver(type: String) {
        when (type) {
            "Filter" -> {
                // Matches the "Filter" click, which writes setSelectedFilterItem, so a selection
                // here also shows up as the highlighted row.
                visitActivity.viewModel.selectedFilterItem
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "Urutkan berdasarkan" -> {
                visitActivity.viewModel.selectedSortItem
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "Jadwal Kunjungan" -> {
                // The visit schedule choice is stored as visitState, though it is handled like the
                // sort and filter choices.
                visitActivity.viewModel.visitState
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "FILTER_CUSTOMERS" -> {
                visitActivity.viewModel.selectedFilterCustomers
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "SORT_CUSTOMERS" -> {
                visitActivity.viewModel.selectedSortCustomers
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "SORT_LEAVE" -> {
                visitActivity.viewModel.selectedSortLeave
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "FILTER_LEAVE" -> {
                visitActivity.viewModel.selectedFilterLeave
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "SORT_EXTRA_CALL" -> {
                // Also updated by the hand-built item written from the "Tambah Kunjungan" EXISTING
                // branch, so that reset shows as position 0 here.
                visitActivity.viewModel.selectedSortExtraCall
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
            "FILTER_EXTRA_CALL" -> {
                visitActivity.viewModel.selectedFilterExtraCall
                    .observe(viewLifecycleOwner) { sortFilter: SortFilterItem ->
                        visitBottomAdapter?.setItemPosition(sortFilter.position)
                    }
            }
        }
    }

}
