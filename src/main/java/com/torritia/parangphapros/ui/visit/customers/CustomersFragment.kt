/*
 * Shows the employee's customers in a two-column grid, each paired with today's visit if there is
 * one, and lets the user search, filter, sort and open them. onViewCreated registers observers and
 * then asks the activity's view model for today's visits. A successful result is kept in
 * allListVisit and joined with the customer list by customer code. setContentView builds the
 * adapter, computes distances and calls setFiltered, which applies the filter and the search text
 * before setSorted hands the result to the adapter. visitExistingCustomers and query are the
 * shared state that every re-filter reads.
 */
package com.torritia.parangphapros.ui.visit.customers

import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.databinding.FragmentCustomersBinding
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.TempVisitViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.VisitExistingCustomer
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class CustomersFragment : Hilt_CustomersFragment() {
    /**
     * Nullable so the binding can be left unset outside the view's lifetime; every access goes
     * through ?. and becomes a no-op when it is null.
     */
    private var binding: FragmentCustomersBinding? = null

    /**
     * Created only in setContentView, so filter or sort events that arrive before the customers
     * load update nothing on screen.
     */
    private var customerAdapter: CustomersAdapter? = null

    val viewModel: CustomersViewModel by viewModels()
    private val tempVisitViewModel: TempVisitViewModel by viewModels()

    private var visitActivity: VisitActivity? = null
    /**
     * Full joined list of customers and their visits; setFiltered always starts from this list, so
     * filtering never loses rows.
     */
    private var visitExistingCustomers = ArrayList<VisitExistingCustomer>()
    /**
     * Current search text, read by every filter branch in setFiltered.
     */
    private var query: String = ""

    /**
     * Every visit from the last successful result, used by isUserCheckIn to check whether any
     * visit is in progress.
     */
    private val allListVisit = arrayListOf<Visit>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCustomersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The cast assumes the host is a VisitActivity; every later navigation and view model
            // call goes through this reference.
            visitActivity = activity as VisitActivity
            // Touch the view models so they are created right away
            viewModel
            tempVisitViewModel
            // Observers are registered before the request so the visit list result is not missed.
            subscribeToObserver()
            getVisitList()
        }
    }

    private fun getVisitList() {
        visitActivity?.viewModel?.run {
            // Converts the current time to the device's zone before taking the day, so the
            // requested date matches the user's local calendar day.
            val currDateTime = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
            val date = currDateTime.toString("yyyy-MM-dd")
            // Falls back to an empty token and employee id 0 when the activity values are missing,
            // so the request is still sent.
            getVisitList(
                visitActivity?.token ?: "",
                visitActivity?.employeeId ?: 0L,
                date,
            )
        }
    }

    private fun getCustomerList(listVisit: List<Visit>) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // firstOrNull takes only the first emission of the flow, or null if it ends without
            // one, so later database changes do not refresh this list.
            val list = viewModel.getCustomersByEmployeeId(visitActivity?.employeeId ?: 0L).firstOrNull()

            withContext(Dispatchers.Main) {
                // Cleared before rebuilding so a repeated Success result does not duplicate rows;
                // a null or empty list still reaches setContentView and shows an empty grid.
                visitExistingCustomers.clear()
                list?.let {
                    if (it.isEmpty()) return@let
                    it.forEach { customer ->
                        val sameCustomer = listVisit.filter { visit -> visit.customer.customerCode == customer.customerCode }
                        if (sameCustomer.isNotEmpty()) {
                            visitExistingCustomers.add(
                                VisitExistingCustomer(
                                    visit = sameCustomer[0],
                                    customer = customer,
                                ),
                            )
                        } else {
                            // Customers with no visit today are still listed, with visit set to
                            // null.
                            visitExistingCustomers.add(
                                VisitExistingCustomer(
                                    visit = null,
                                    customer = customer,
                                ),
                            )
                        }
                    }
                }
                setContentView()
            }
        }
    }

    private fun setContentView() {
        binding?.run {
            tvTitle.text = "Pelanggan"

            // Each call builds a fresh adapter from the activity's lastUpdate and token, with
            // empty strings as fallbacks.
            customerAdapter =
                CustomersAdapter(this@CustomersFragment, visitActivity?.lastUpdate ?: "")
            customerAdapter?.setToken(visitActivity?.token ?: "")
            customerAdapter?.setOnClickListener(
                object : OnCustomerClickListener {
                    override fun onClick(item: VisitExistingCustomer) {
                        onItemClickFunction(item)
                    }
                },
            )

            // Two columns per row.
            rvCustomer.layoutManager = GridLayoutManager(requireContext(), 2)
            rvCustomer.adapter = customerAdapter

            llFilter.setOnClickListener {
                // Filter and sort choices come back through the activity view model's
                // selectedFilterCustomers and selectedSortCustomers, which subscribeToObserver
                // watches.
                toVisitBottomSheet("FILTER_CUSTOMERS")
            }

            llSort.setOnClickListener {
                toVisitBottomSheet("SORT_CUSTOMERS")
            }

            ivAdd.setOnClickListener {
                visitActivity?.toNewCustomer(null)
            }

            ivBack.setOnClickListener {
                visitActivity?.onBackPressed()
            }

            edSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        lifecycleScope.launch {
                            query = s.toString()
                            // The search box re-filters with selectedFilterCustomers, like the
                            // other call sites; if that value is null, typing changes nothing.
                            setFiltered(visitActivity?.viewModel?.selectedFilterCustomers?.value)
                        }
                    }
                },
            )

            // Runs last so the adapter exists before distances are computed and the first filtered
            // list is shown.
            getCustomerDistanceFromUser(visitActivity?.location?.value)
        }
    }

    /**
     * Routes a tap by visit state: no visit hands the pair to the activity's view model; a visit
     * in progress opens check-in; any other visit opens the detail screen.
     */
    private fun onItemClickFunction(visitExistingCustomer: VisitExistingCustomer) {
        val visit = visitExistingCustomer.visit
        if (visit == null) {
            visitActivity?.viewModel?.setVisitExistingCustomer(visitExistingCustomer)
        } else {
            // CURRENT_VISITED marks the visit now in progress, so its ids are stored on the shared
            // view model before check-in opens.
            if (visit.status == "CURRENT_VISITED") {
                visitActivity?.viewModel?.visitId = visit.visitId
                visitActivity?.viewModel?.customerId = visit.customer.customerId

                visitActivity?.toCheckInFragment()
            } else {
                // If another visit is already in progress, the detail opens without writing this
                // visit to the local store.
                val isCheckIn = isUserCheckIn()
                if (isCheckIn) {
                    visitActivity?.toDetailVisitFragment(
                        Bundle().apply {
                            // The bundle key is "customer", but the value is the visit id.
                            putLong("customer", visit.visitId)
                        },
                    )
                } else {
                    // The insert runs in its own coroutine, so the detail screen opens without
                    // waiting for the write to finish.
                    writeCurrentVisitToLocal(visit)
                    visitActivity?.toDetailVisitFragment(
                        Bundle().apply {
                            putLong("customer", visit.visitId)
                        },
                    )
                }
            }
        }
    }

    private fun isUserCheckIn(): Boolean {
        // True when at least one of today's visits has status CURRENT_VISITED.
        return allListVisit.any { visit -> visit.status == "CURRENT_VISITED" }
    }

    private fun setListToAdapter(list: List<VisitExistingCustomer>) {
        if (list.isEmpty()) {
            // An empty result gives the adapter a new empty list.
            customerAdapter?.visitExistingCustomers = arrayListOf()
        } else {
            // The adapter gets the list returned by DeepCopyUtils, not the sorted list itself.
            customerAdapter?.visitExistingCustomers =
                DeepCopyUtils.deepCopyVisitExistingCustomer(
                    list,
                )
        }
    }

    /**
     * Does nothing without a location. Only customers that have a visit get a distance, measured
     * to that visit's location; others keep whatever distance they already had.
     */
    private fun getCustomerDistanceFromUser(loc: Location?) {
        if (loc != null) {
            if (visitExistingCustomers.isNotEmpty()) {
                visitExistingCustomers.forEach { item ->
                    item.visit?.let {
                        val dist: Float =
                            DistanceCalculatorUtils.calculateDistance(loc, it.location)
                        item.customer.distance = dist.toDouble()
                    }
                }
            }
            // Re-filtering here makes the newly computed distances take effect in the sort order.
            setFiltered(visitActivity?.viewModel?.selectedFilterCustomers?.value)
        }
    }

    private fun toVisitBottomSheet(title: String) {
        val bundle = Bundle()
        // The title tells the activity's bottom sheet whether to show filter or sort choices.
        bundle.putString("title", title)
        visitActivity?.toVisitBottomSheet(bundle)
    }

    /**
     * A null filter item skips everything, so nothing reaches the adapter until a filter is
     * selected.
     */
    private fun setFiltered(itemFilter: SortFilterItem?) {
        itemFilter?.let {
            val filtered = arrayListOf<VisitExistingCustomer>()
            when (itemFilter.name) {
                "Seluruhnya" -> {
                    filtered.addAll(
                        visitExistingCustomers.filter(
                            { item ->
                                val searchQuery = query.lowercase()
                                val cond1 =
                                    item.customer.name.lowercase()
                                        .contains(searchQuery)
                                val cond2 =
                                    item.customer.customerCode.lowercase()
                                        .contains(searchQuery)
                                cond1 || cond2
                            },
                        ),
                    )
                }
                "Call Plan" -> {
                    // Also needs visitType SCHEDULED, so customers without a visit (null
                    // visitType) drop out; only "Seluruhnya" keeps them.
                    filtered.addAll(
                        visitExistingCustomers.filter(
                            { item ->
                                val searchQuery = query.lowercase()
                                val cond1 =
                                    item.customer.name.lowercase()
                                        .contains(searchQuery)
                                val cond2 =
                                    item.customer.customerCode.lowercase()
                                        .contains(searchQuery)
                                (item.visit?.visitType == "SCHEDULED") && (cond1 || cond2)
                            },
                        ),
                    )
                }
                "Extra Call" -> {
                    // Same search test, but limited to visits of type EXTRA_CALL.
                    filtered.addAll(
                        visitExistingCustomers.filter(
                            { item ->
                                val searchQuery = query.lowercase()
                                val cond1 =
                                    item.customer.name.lowercase()
                                        .contains(searchQuery)
                                val cond2 =
                                    item.customer.customerCode.lowercase()
                                        .contains(searchQuery)
                                (item.visit?.visitType == "EXTRA_CALL") && (cond1 || cond2)
                            },
                        ),
                    )
                }
                else -> {
                    // Any filter name not matched above falls here and keeps only NOO visits.
                    filtered.addAll(
                        visitExistingCustomers.filter(
                            { item ->
                                val searchQuery = query.lowercase()
                                val cond1 =
                                    item.customer.name.lowercase()
                                        .contains(searchQuery)
                                val cond2 =
                                    item.customer.customerCode.lowercase()
                                        .contains(searchQuery)
                                (item.visit?.visitType == "NOO") && (cond1 || cond2)
                            },
                        ),
                    )
                }
            }
            // Position 0 counts as the default choice, so the badge shows only for other choices.
            if (itemFilter.position != 0) {
                binding?.ivFilterBadge?.visibility = View.VISIBLE
            } else {
                binding?.ivFilterBadge?.visibility = View.GONE
            }
            // Filtering always ends in a sort pass, which is the only place the adapter receives a
            // list.
            setSorted(filtered, visitActivity?.viewModel?.selectedSortCustomers?.value)
        }
    }

    /**
     * Sorts in place by the chosen item name; only the two distance sorts call setListToAdapter.
     */
    private fun setSorted(
        filterListVisit: ArrayList<VisitExistingCustomer>,
        itemFilter: SortFilterItem?,
    ) {
        itemFilter?.let {
            when (itemFilter.name) {
                "Jarak Terdekat" -> {
                    // nullsLast puts customers with no distance after every measured one, for
                    // example 1.2, 3.5, null.
                    filterListVisit.sortWith(compareBy(nullsLast<Double>()) { it.customer.distance })
                    setListToAdapter(filterListVisit.toList())
                }
                "Jarak Terjauh" -> {
                    // compareByDescending treats null as smaller than any number, so after the
                    // reversal nulls also end up last, for example 3.5, 1.2, null.
                    filterListVisit.sortWith(compareByDescending { it.customer.distance })
                    setListToAdapter(filterListVisit.toList())
                }
            }
        }
    }

    private fun writeCurrentVisitToLocal(visit: Visit) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Stored with visitUpload left null; the visit id doubles as the record's visitId.
                val data =
                    TempVisitDomain(
                        visitId = visit.visitId,
                        visit = visit,
                        visitUpload = null,
                    )

                // Runs on the IO dispatcher inside lifecycleScope, so the insert is cancelled if
                // the fragment is destroyed first.
                tempVisitViewModel.insert(data)
            }
        }
    }

    private fun subscribeToObserver() {
        visitActivity?.let {
            it.viewModel?.let { viewModel ->
                viewModel.listVisit.observe(
                    viewLifecycleOwner,
                ) { result ->
                    when (result) {
                        is Resource.Success -> {
                            (result.data as? List<*>)?.let { list ->
                                allListVisit.clear()
                                // filterIsInstance drops any element that is not a Visit, so a
                                // mixed or mistyped list never breaks the cast.
                                allListVisit.addAll(list.filterIsInstance<Visit>())
                                // Each successful result reloads the customers and rebuilds the
                                // screen through getCustomerList.
                                getCustomerList(list.filterIsInstance<Visit>())
                            }
                        }
                        is Resource.Error -> {
                        }
                        is Resource.Loading -> {
                        }
                        else -> {}
                    }
                }

                // Picking a filter re-runs the search and sort with the new item.
                viewModel.selectedFilterCustomers.observe(
                    viewLifecycleOwner,
                ) { item ->
                    setFiltered(item)
                }

                // Sorting re-runs from the filter step, because setSorted needs a filtered list as
                // input.
                viewModel.selectedSortCustomers.observe(
                    viewLifecycleOwner,
                ) { item ->
                    setFiltered(
                        visitActivity?.viewModel?.selectedFilterCustomers?.value,
                    )

                    // Same rule as the filter badge: position 0 hides it.
                    if (item.position != 0) {
                        binding?.ivSortBadge?.visibility = View.VISIBLE
                    } else {
                        binding?.ivSortBadge?.visibility = View.GONE
                    }
                }
            }
        }
        // Registered even if the activity view model is null. A location update before customers
        // load only sorts an empty list.
        visitActivity?.location?.observe(
            viewLifecycleOwner,
        ) {
            // Every location change recomputes distances and re-sorts the grid.
            getCustomerDistanceFromUser(it)
        }
    }
}
