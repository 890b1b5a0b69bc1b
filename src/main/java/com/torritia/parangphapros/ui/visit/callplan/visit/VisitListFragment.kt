/*
 * Shows a paged list of visits for one employee, for either today or tomorrow, inside a
 * VisitActivity host. A VisitPagingAdapter is built once the host's lastUpdate is known. It is
 * attached to the RecyclerView with a load-state footer and fed PagingData from VisitListViewModel
 * while the view is at least STARTED. Filter, sort, day, location and search-keyword changes from
 * the host's view model and the parent's SearchViewModel are forwarded into VisitListViewModel.
 * Tapping a row opens check-in or detail, and may first store the visit through
 * TempVisitViewModel.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentVisitListBinding
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.pagination.PagingLoadStateAdapter
import com.torritia.parangphapros.ui.visit.TempVisitViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VisitListFragment : Hilt_VisitListFragment() {

    /**
     * Set in onCreateView; every use goes through safe calls, so view updates do nothing while it
     * is null.
     */
    private var binding: FragmentVisitListBinding? = null
    internal val tempVisitViewModel: TempVisitViewModel by viewModels()
    internal val visitListViewModel: VisitListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share one keyword;
     * requireParentFragment throws on first access if there is no parent.
     */
    private val searchViewModel: SearchViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var visitAdapter: VisitPagingAdapter? = null
    internal var visitActivity: VisitActivity? = null
    /**
     * Rebuilt on each isUserCheckIn call, so it only ever holds the pages the adapter has loaded
     * so far.
     */
    private val allListVisit: ArrayList<Visit> = ArrayList()
    private var query = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVisitListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // Throws a ClassCastException if the host activity is not a VisitActivity.
            visitActivity = (activity as VisitActivity?)!!
            // The adapter must exist before initView attaches it to the RecyclerView. If
            // lastUpdate is still null, the adapter stays null and the progress bar never hides,
            // because only its load-state listener hides it.
            initAdapter()
            initView()
            visitListViewModel.getCustomerCreationSetting()

            // Runs after the adapter is set up, so the first submitted PagingData has somewhere to
            // go.
            subscribeToObserver()
        }
    }

    private fun initView() {
        with(binding) {
            // Stays visible until the adapter's listener sees a finished refresh.
            showHideProgress(true)
            if (visitAdapter == null) {
                initAdapter()
            }
            val footerAdapter = PagingLoadStateAdapter()
            this?.let {
                with(it.rvCustomer) {
                    layoutManager = LinearLayoutManager(this.context)
                    setHasFixedSize(true)
                    // The footer adapter renders the append load state below the items.
                    adapter = visitAdapter?.withLoadStateFooter(
                        footer = footerAdapter
                    )
                    (itemAnimator as? SimpleItemAnimator)?.run {
                        // Stops the cross-fade when a row is rebound with changed data.
                        supportsChangeAnimations = false
                    }
                }

                it.llSort.setOnClickListener { openBottomSheet("Urutkan berdasarkan") }
                it.llFilter.setOnClickListener { openBottomSheet("Filter") }
                it.llMap.setOnClickListener { visitActivity?.toVisitMapFragment() }
                it.ivAdd.setOnClickListener { toVisitBottomSheet() }
                // Placeholder until getCountVisitedCallPlan fills in the real total.
                it.tvTotalVisit.text = resources.getString(R.string.total_visit, "0")
            }
        }
    }

    private fun initAdapter() {
        if (visitAdapter == null) {
            val lastUpdate = visitActivity?.lastUpdate
            // Without a host or a lastUpdate, the adapter is null and every adapter call below is
            // skipped.
            visitAdapter = if (visitActivity != null && lastUpdate != null) {
                VisitPagingAdapter(this, lastUpdate)
            } else {
                null
            }
            visitAdapter?.setOnClickListener { data ->
                viewLifecycleOwner.lifecycleScope.launch {
                    visitActivity?.let {
                        val bundle = Bundle()
                        bundle.putLong("customer", data.visitId)
                        bundle.putBoolean(
                            "IS_TOMORROW_VISIT",
                            if (it.viewModel.visitState.value?.name == "Hari ini") {
                                false
                            } else {
                                true
                            }
                        )

                        // A visit already in progress goes straight to check-in, after its ids are
                        // stored on the host view model.
                        if (data.status == "CURRENT_VISITED") {
                            it.viewModel.visitId = data.visitId
                            it.viewModel.customerId = data.customer.customerId
                            it.toCheckInFragment()
                        } else {
                            // If any loaded visit is already CURRENT_VISITED, the detail screen
                            // opens without writing anything. Otherwise the tapped visit is stored
                            // first, and navigation waits for that suspend call to finish.
                            if (isUserCheckIn()) {
                                it.toDetailVisitFragment(bundle)
                            } else {
                                writeCurrentVisitToDatastore(data)
                                it.toDetailVisitFragment(bundle)
                            }
                        }
                    }
                }
            }
            visitAdapter?.apply {
                visitActivity?.token?.let {
                    setToken(it)
                }
                addLoadStateListener { loadState ->
                    if (loadState.source.refresh is LoadState.NotLoading) {
                        showHideProgress(false)
                    }
                }
            }
        }
    }

    /**
     * Returns true if any already-loaded item has status CURRENT_VISITED. For example, a snapshot
     * of three visits with one CURRENT_VISITED gives true. An item on a page not yet loaded is not
     * seen.
     */
    internal fun isUserCheckIn(): Boolean {
        val filteredVisit = ArrayList<Visit>()
        allListVisit.clear()
        visitAdapter?.snapshot()?.items?.let { allListVisit.addAll(it) }
        allListVisit.forEach { visit ->
            if (visit.status == "CURRENT_VISITED") {
                filteredVisit.add(visit)
            }
        }
        return filteredVisit.isNotEmpty()
    }

    internal suspend fun writeCurrentVisitToDatastore(visit: Visit) {
        // Resolve the lazy view model on the calling thread before switching to IO
        tempVisitViewModel
        withContext(Dispatchers.IO) {
            // Null when the host or its view model is gone; TempVisitDomain is then built with a
            // null retry value.
            val retryUpload = visitActivity?.viewModel?.getRetryUploadByVisitId(visit.visitId)
            val domain = TempVisitDomain(visit.visitId, visit, retryUpload)
            tempVisitViewModel.insert(domain)
        }
    }

    private fun showHideProgress(isShow: Boolean) {
        with(binding) {
            // The progress bar and the list are always toggled in opposite directions.
            this?.progressBar?.visibility = if (isShow) View.VISIBLE else View.GONE
            this?.rvCustomer?.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    private fun openBottomSheet(value: String) {
        val bundle = Bundle().apply {
            putString("title", value)
        }
        visitActivity?.toVisitBottomSheet(bundle)
    }

    private fun toVisitBottomSheet() {
        val bundle = Bundle().apply {
            putString("title", "Tambah Kunjungan")
            putBoolean("IS_NOO_DISABLED", visitListViewModel.isCustomerCreationDisabled())
        }
        visitActivity?.toVisitBottomSheet(bundle)
    }

    internal suspend fun setContentView(data: PagingData<Visit>) {
        // Switches to Main because the adapter and its views must be updated on the main thread.
        withContext(Dispatchers.Main) {
            with(binding) {
                setDataToAdapter(data)
            }
        }
    }

    private suspend fun setDataToAdapter(data: PagingData<Visit>) {
        visitAdapter?.apply {
            // The location is set before submitData, so rows bound from the new data use the
            // latest location.
            visitActivity?.location?.value?.let {
                setLocation(it)
            }
            // submitData suspends until this PagingData generation is replaced. That is why the
            // collector uses collectLatest to move on to newer data.
            submitData(data)
        }
    }

    private fun showHideTodayVisitView(viewState: Int) {
        with(binding) {
            this?.ivVisit?.visibility = viewState
            this?.tvVisit?.visibility = viewState
            this?.tvVisitUnit?.visibility = viewState
            this?.tvTotalVisit?.visibility = viewState
            this?.ivAdd?.visibility = viewState
        }
    }

    /**
     * Both values come from separate calls to the view model with the same date and employee. The
     * visited count goes to tvVisit and the total is formatted into total_visit.
     */
    private fun getCountVisitedCallPlan(date: String, employeeId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            with(binding) {
                // Stops early if the view has no binding.
                this ?: return@launch
                tvVisit.text = visitListViewModel.getCountVisitedCallPlan(date, employeeId).visited.toString()
                val countVisit = visitListViewModel.getCountVisitedCallPlan(date, employeeId).total.toString()
                tvTotalVisit.text = getString(R.string.total_visit, countVisit)
            }
        }
    }

    private fun subscribeToObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops. If there is no host, nothing is collected.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val employeeId = visitActivity?.employeeId ?: return@repeatOnLifecycle
                // A newer PagingData cancels the still-suspended submit of the previous one.
                visitListViewModel.getVisitListByDate(employeeId).collectLatest { pagingData ->
                    setContentView(pagingData)
                }
            }
        }
        // Every observer below is tied to the view lifecycle, and none is registered if the host
        // has no view model.
        visitActivity?.viewModel?.let { viewModel ->
            with(binding) {
                this ?: return@with
                viewModel.selectedFilterItem.observe(viewLifecycleOwner) { filterDomain ->
                    visitListViewModel.updateFilter(filterDomain)
                    // Position 0 is treated as the default filter; any other position shows the
                    // badge.
                    if (filterDomain.position != 0) {
                        ivFilterBadge.visibility = View.VISIBLE
                    } else {
                        ivFilterBadge.visibility = View.GONE
                    }
                }

                viewModel.selectedSortItem.observe(viewLifecycleOwner) { sortDomain ->
                    visitListViewModel.updateSort(sortDomain)
                    // The same rule applies to sort: only non-zero positions show the badge.
                    if (sortDomain.position != 0) {
                        ivSortBadge.visibility = View.VISIBLE
                    } else {
                        ivSortBadge.visibility = View.GONE
                    }
                }
            }

            viewModel.visitState.observe(viewLifecycleOwner) { state ->
                val date = if (state.name == "Hari ini") {
                    showHideTodayVisitView(View.VISIBLE)
                    DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault()).toString("yyyy-MM-dd")
                } else {
                    showHideTodayVisitView(View.GONE)
                    DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault()).plusDays(1)
                        .toString("yyyy-MM-dd")
                }
                // The date goes to the list query, and the counters below are refreshed on every
                // state change.
                visitListViewModel.updateDate(date)
                visitActivity?.let { getCountVisitedCallPlan(date, it.employeeId) }
            }

            visitActivity?.location?.observe(viewLifecycleOwner) { location ->
                location?.let { visitListViewModel.updateLocation(it) }
            }

            searchViewModel.keyword.observe(viewLifecycleOwner) {
                // Each keyword change is kept locally and pushed to the list query.
                query = it
                visitListViewModel.updateKeyword(it)
            }
        }
    }

}
