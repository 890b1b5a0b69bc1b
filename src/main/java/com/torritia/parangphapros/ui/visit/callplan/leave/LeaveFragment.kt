/*
 * Shows the leave plans for today or tomorrow as a list, counts the completed ones, and lets the
 * user filter, sort and search them, open a leave, or start an extra leave. The activity-scoped
 * VisitViewModel drives it: visitState picks a date and requests the leaves, and each emitted list
 * is stored in listLeave and then passed through setFiltered and setSorted before reaching the
 * adapter. Filter, sort and keyword changes rerun that same filter, search and sort sequence, so
 * the shown list always reflects all three current choices. Before opening the extra-leave screen,
 * the add button checks the user's divisions through LeaveViewModel.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.dataDummy.LeaveStatus
import com.torritia.parangphapros.databinding.FragmentLeaveBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.VisitViewModel
import com.torritia.parangphapros.ui.visit.callplan.leave.adapter.LeaveAdapter
import com.torritia.parangphapros.ui.visit.callplan.visit.SearchViewModel
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlin.comparisons.nullsFirst
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LeaveFragment : Hilt_LeaveFragment() {
    /**
     * Set in onCreateView and reached only through safe calls, so code running without a view does
     * nothing instead of failing.
     */
    private var binding: FragmentLeaveBinding? = null
    private var leaveAdapter: LeaveAdapter? = null
    private var visitActivity: VisitActivity? = null
    /**
     * Unfiltered items from the latest emitted leave list; every filter and search pass starts
     * from here, not from what the adapter shows.
     */
    private val listLeave = arrayListOf<LeavePlanDomain>()
    private val activityViewModel: VisitViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so the keyword comes from the parent's instance of this view
     * model, not from one owned by this fragment.
     */
    private val searchViewModel: SearchViewModel by viewModels({ requireParentFragment() })
    /**
     * Latest search keyword; leave names are matched against it as a case-insensitive substring.
     */
    private var query = ""
    private val leaveViewModel: LeaveViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLeaveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while attached; the cast throws if the host is not a VisitActivity.
        if (activity != null) {
            visitActivity = activity as VisitActivity
            leaveViewModel.let {
                // The adapter must exist before initView attaches it to the RecyclerView, and
                // observers come last so their first emission finds the list wired up.
                initAdapter()
                initView()
                subscribeToObserver()
            }
        }
    }

    private fun initAdapter() {
        // Keeps the existing adapter and its click handler if the view is created again for the
        // same fragment instance.
        if (leaveAdapter == null) {
            leaveAdapter =
                LeaveAdapter().apply {
                    setOnClickListener { leave ->
                        val bundle = Bundle()
                        bundle.putLong("LEAVE_ID_KEY", leave.id)

                        // Any visit state other than "Hari ini" is treated as a tomorrow visit.
                        if (visitActivity?.viewModel?.visitState?.value?.name == "Hari ini") {
                            bundle.putBoolean("IS_TOMORROW_VISIT", false)
                        } else {
                            bundle.putBoolean("IS_TOMORROW_VISIT", true)
                        }

                        // IN_PROGRESS leaves go straight to check-in with only the id; all others
                        // open the detail sheet with the id and the tomorrow flag.
                        if (leave.status == "IN_PROGRESS") {
                            toCheckInFragment(leave)
                        } else {
                            visitActivity?.toBottomSheetLeaveDetailFragment(bundle)
                        }
                    }
                }
        }
    }

    private fun toCheckInFragment(leavePlan: LeavePlanDomain) {
        val bundle = Bundle()
        bundle.putLong("LEAVE_ID_KEY", leavePlan.id)
        visitActivity?.toLeaveCheckInFragment(bundle)
    }

    /**
     * Counts come from the full list, not the filtered one; for 5 leaves with 2 DONE, tvLeave
     * shows "2" and the total label is formatted with "5".
     */
    private fun countLeave(list: List<LeavePlanDomain>) {
        val leaveDone = list.filter { it.status == "DONE" }.size
        binding?.tvLeave?.text = leaveDone.toString()
        binding?.tvTotalLeave?.text =
            resources.getString(R.string.total_leave, list.size.toString())
    }

    private fun initView() {
        binding?.apply {
            rvLeave.layoutManager = LinearLayoutManager(rvLeave.context)
            rvLeave.adapter = leaveAdapter
            (rvLeave.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            llFilter.setOnClickListener {
                openBottomSheet("FILTER_LEAVE")
            }
            llSort.setOnClickListener {
                openBottomSheet("SORT_LEAVE")
            }

            // An extra leave can only be created when the user has at least one division
            ivAdd.setOnClickListener {
                // Runs on IO and is tied to the view lifecycle; each Success emission that carries
                // a non-null division list switches to Main to show either the dialog or the
                // extra-leave screen. Each tap starts a new collector.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    leaveViewModel.getUser().collect { mResource ->
                        if (mResource is Resource.Success) {
                            // Null divisions do nothing at all; only an empty list leads to the
                            // dialog.
                            val data = mResource.data?.divisions
                            data?.let {
                                withContext(Dispatchers.Main) {
                                    if(it.isEmpty()) {
                                        openDivisionNullDialog()
                                    } else {
                                        visitActivity?.toExtraLeaveFragment()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Placeholder total until the first leave list arrives and countLeave replaces it.
            tvTotalLeave.text = resources.getString(R.string.total_leave, "0")
        }
    }

    private fun openBottomSheet(value: String) {
        val bundle = Bundle()
        // The bottom sheet gets the FILTER_LEAVE or SORT_LEAVE value under the "title" key.
        bundle.putString("title", value)
        (activity as VisitActivity?)?.toVisitBottomSheet(bundle)
    }

    private fun openDivisionNullDialog() {
        // Without an activity the dialog is null and every later dialog call is skipped, although
        // the view is still inflated.
        val mDialog = if (this.activity != null) {
            AlertDialog.Builder(this@LeaveFragment.activity!!).create()
        } else {
            null
        }
        val dialogView = layoutInflater.inflate(R.layout.dialog_geofence, null)

        dialogView.findViewById<TextView>(R.id.btnNegative).setOnClickListener {
            mDialog?.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.tvTitle).apply {
            visibility = View.VISIBLE
            text = "Pembuatan Extra Leave Ditolak!"
        }
        dialogView.findViewById<TextView>(R.id.tvSubtitle).text =
            "Divisi pengguna tidak ditemukan. Silahkan lakukan sinkronisasi terlebih dahulu"

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        mDialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        mDialog?.setView(dialogView)
        mDialog?.show()
    }

    /**
     * A null filter leaves the adapter untouched. "Seluruhnya" keeps every status; any other name
     * is mapped through LeaveStatus.getReverseStatus and compared with each leave's status, and
     * every branch then applies the search query to the name.
     */
    private fun setFiltered(item: SortFilterItem?) {
        item?.let {
            val filterListLeave = arrayListOf<LeavePlanDomain>()
            when{
                it.name == "Seluruhnya" -> {
                    val listSubmitted = listLeave.filter { it.name.lowercase().contains(query.lowercase()) }
                    filterListLeave.addAll(listSubmitted)
                }
                it.name == "DONE" -> {
                    val listDone = listLeave.filter {
                            leave -> leave.status == LeaveStatus.getReverseStatus(item.name)
                    }
                        .filter { it.name.lowercase().contains(query.lowercase()) }
                    filterListLeave.addAll(listDone)
                }
                else -> {
                    val listLeaves = listLeave.filter {
                            leave -> leave.status == LeaveStatus.getReverseStatus(item.name)
                    }
                        .filter {it.name.lowercase().contains(query.lowercase())}
                    filterListLeave.addAll(listLeaves)
                }
            }

            // The badge marks any filter choice other than the one at position 0.
            if (it.position != 0) {
                binding?.ivFilterBadge?.visibility = View.VISIBLE
            } else {
                binding?.ivFilterBadge?.visibility = View.GONE
            }

            // The sort choice is read at call time, so changing the filter or keyword keeps the
            // current order.
            val sort = visitActivity?.viewModel?.selectedSortLeave?.value
            setSorted(filterListLeave, sort)
        }
    }

    /**
     * Only the two named orders push a list to the adapter; a null sort item or any other name
     * leaves the adapter as it was.
     */
    private fun setSorted(filterListLeavePlan: ArrayList<LeavePlanDomain>, item: SortFilterItem?) {
        item?.let {
            when (it.name) {
                "Urutan Terawal" -> {
                    // Ascending by sequence, with nulls at the end; sequences 3, null, 1 become 1,
                    // 3, null.
                    filterListLeavePlan.sortWith(compareBy(nullsLast()) { leave -> leave.sequence })
                    setFilterSortItem(filterListLeavePlan.toList())
                }
                "Urutan Terakhir" -> {
                    // Descending with nulls still last, as in the visit list: compareByDescending
                    // reverses nullsFirst too. The same input becomes 3, 1, null.
                    filterListLeavePlan.sortWith(compareByDescending(nullsFirst()) { leave -> leave.sequence })
                    setFilterSortItem(filterListLeavePlan.toList())
                }
            }
        }
    }

    private fun setFilterSortItem(filterListLeavePlan: List<LeavePlanDomain>) {
        // An empty result still reaches the adapter, so a filter that matches nothing clears the
        // visible rows.
        if (filterListLeavePlan.isEmpty()) {
            leaveAdapter?.setListLeavePlanPLan(arrayListOf())
        } else {
            leaveAdapter?.setListLeavePlanPLan(filterListLeavePlan.map { it.deepCopy() })
        }
    }

    private fun getLeaveListByDate(date: String) {
        // An employee id of 0 is sent when the activity or its id is missing; the result arrives
        // later through the listLeave observer, not as a return value.
        visitActivity?.viewModel?.getLeaveList(visitActivity?.employeeId ?: 0L, date)
    }

    /**
     * Tomorrow's view hides the counters and the add button, so extra leaves can only be started
     * from today's view.
     */
    private fun showHideTodayVisitView(viewState: Int) {
        binding?.apply {
            ivLeave.visibility = viewState
            tvLeave.visibility = viewState
            tvTotalLeave.visibility = viewState
            ivAdd.visibility = viewState
        }
    }

    private fun subscribeToObserver() {
        binding?.apply {
            // Each new list hides the spinner, updates the counters, replaces the stored items and
            // reapplies the current filter, which also applies the sort.
            activityViewModel.listLeave.observe(viewLifecycleOwner) { list ->
                progressBar.visibility = View.GONE
                countLeave(list)
                // Clearing first keeps leaves from an earlier date out of the stored items.
                listLeave.clear()
                listLeave.addAll(list.map{it.deepCopy()})

                val filter = visitActivity?.viewModel?.selectedFilterLeave?.value
                setFiltered(filter)
            }

            activityViewModel.selectedFilterLeave.observe(
                viewLifecycleOwner,
                Observer { item ->
                    setFiltered(item)
                },
            )

            // A sort change reruns setFiltered rather than setSorted alone, because the filtered
            // list is not kept between passes.
            activityViewModel.selectedSortLeave.observe(
                viewLifecycleOwner,
                Observer { item ->
                    val filter = visitActivity?.viewModel?.selectedFilterLeave?.value
                    setFiltered(filter)
                    if (item.position != 0) {
                        ivSortBadge.visibility = View.VISIBLE
                    } else {
                        ivSortBadge.visibility = View.GONE
                    }
                },
            )

            activityViewModel.visitState.observe(viewLifecycleOwner) { item ->
                val todayDate: String
                if (item.name == "Hari ini") {
                    // Current time in the device zone, formatted yyyy-MM-dd; the else branch adds
                    // one day, so the last day of a month rolls over to the first of the next.
                    todayDate = DateUtils.currentDateTime.withZoneSameInstant(ZoneId.systemDefault()).toString("yyyy-MM-dd")
                    showHideTodayVisitView(View.VISIBLE)
                } else {
                    todayDate = DateUtils.currentDateTime.withZoneSameInstant(ZoneId.systemDefault()).plusDays(1).toString("yyyy-MM-dd")
                    showHideTodayVisitView(View.GONE)
                }
                // Every change of visit state fetches again, and the reply then flows through the
                // listLeave observer above.
                getLeaveListByDate(todayDate)
            }

            searchViewModel.keyword.observe(
                viewLifecycleOwner,
                Observer { keyword ->
                    query = keyword
                    val filter = visitActivity?.viewModel?.selectedFilterLeave?.value
                    setFiltered(filter)
                },
            )
        }
    }
}
