/*
 * Shows the existing customers of the employee held by VisitActivity for picking an extra call,
 * with keyword search and the sort and filter choices stored in the activity's view model.
 * getCustomers loads the list off the main thread into visitExistingCustomers, and setContentView
 * then builds the adapter and calls getDistance. Every later change (typed keyword, new sort or
 * filter, new location) goes back through filterCustomerByKeyword. That method derives a fresh
 * list from the master list and passes it through setSorted and setFiltered to the adapter.
 * subscribeToObserver runs before getCustomers, and its isLoading flag keeps location updates from
 * recomputing distances until the first load has finished.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.ExistingCustomerFragmentBinding
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tapping an entry that already has a visit opens a warning dialog; otherwise it opens the
 * change-location flow with a new extra-call visit.
 */
@AndroidEntryPoint
class ExistingCustomerFragment : Hilt_ExistingCustomerFragment() {

    private lateinit var binding: ExistingCustomerFragmentBinding
    private lateinit var visitActivity: VisitActivity

    private var isExtraCall: Boolean = false
    private var existingCustomerAdapter: ExistingCustomerAdapter? = null
    /**
     * Master list that is filled only by getCustomers; searching, sorting and filtering work on
     * new lists, so the full set stays here for the next keyword.
     */
    private val visitExistingCustomers = arrayListOf<VisitExistingCustomer>()

    private val viewModel: ExistingCustomerViewModel by viewModels()

    /**
     * Set true in subscribeToObserver and at load start, and false only in setContentView, so
     * location updates are ignored until the list is on screen.
     */
    var isLoading = false
    /**
     * Latest search text; an empty keyword matches every entry because each name and code contains
     * it.
     */
    private var keyword = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ExistingCustomerFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            visitActivity = requireActivity() as VisitActivity
            isExtraCall = arguments?.getBoolean(IS_EXTRA_CALL) ?: false

            // Touch the lazy delegate so the view model is created here
            viewModel
            // Observers go on before loading, so they may fire at once with current values while
            // the adapter is still null; showCustomerDataToUI then changes nothing.
            subscribeToObserver()
            getCustomers()
        }
    }

    override fun onStart() {
        binding.edSearch.addTextChangedListener(textChangeListener)
        super.onStart()
    }

    override fun onPause() {
        binding.edSearch.removeTextChangedListener(textChangeListener)
        super.onPause()
    }

    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        // Each edit re-runs the whole search, sort and filter pipeline on the master list rather
        // than narrowing the previous result, so deleting characters widens the list again.
        override fun afterTextChanged(p0: Editable?) {
            keyword = p0.toString()
            filterCustomerByKeyword()
        }
    }

    private fun getCustomers() {
        // Runs in the view lifecycle scope, so leaving the view cancels the load; UI calls switch
        // to Main because views may only be touched there.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                isLoading = true
                showLoading()
            }
            val customerList = viewModel.getCustomersByEmployeeId(visitActivity.employeeId)

            // Every entry starts with a null visit, so every tap takes the change-location path
            // and the visit-time sorts compare only nulls and keep the loaded order.
            val mappedCustomers = customerList.map { VisitExistingCustomer(null, it) }
            // Clearing before adding means a repeated load replaces the list instead of appending
            // duplicates.
            visitExistingCustomers.clear()
            visitExistingCustomers.addAll(mappedCustomers)

            withContext(Dispatchers.Main) {
                setContentView()
            }
        }
    }

    /**
     * Builds a new adapter on each call; it must be assigned before getDistance, because
     * getDistance ends in filterCustomerByKeyword, which hands the list to this adapter.
     */
    fun setContentView() {
        isLoading = false
        hideLoading(visitExistingCustomers.isEmpty())

        existingCustomerAdapter = ExistingCustomerAdapter().apply {
            setListener {
                if (it.visit != null) {
                    openDialog()
                } else {
                    toChangeLocationBottomSheetFragment(it)
                }
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = existingCustomerAdapter
            getDistance(visitActivity.location.value)
            visibility = View.VISIBLE
        }

        binding.ivBack.setOnClickListener {
            visitActivity.onBackPressed()
        }

        binding.llSort.setOnClickListener {
            openBottomSheet("SORT_EXTRA_CALL")
        }

        binding.llFilter.setOnClickListener {
            openBottomSheet("FILTER_EXTRA_CALL")
        }

        binding.tvSeeInfo.setOnClickListener {
            visitActivity.toBottomSheetInfoFragment()
        }

    }

    fun showLoading() {
        with(binding) {
            progressBar.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            layoutEmpty.root.visibility = View.GONE
            llSort.visibility = View.GONE
        }
    }

    /**
     * An empty load shows the empty layout and also hides the sort bar, since there is nothing to
     * order.
     */
    private fun hideLoading(isEmpty: Boolean) {
        with(binding) {
            progressBar.visibility = View.GONE
            layoutEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
            recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            llSort.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    /**
     * Case-insensitive substring match on name or code: keyword "ab" keeps name "Toko ABC" and
     * code "XAB01". The empty layout reflects this keyword result, then sorting runs in place
     * before the mandatory filter, which preserves that order.
     */
    private fun filterCustomerByKeyword() {
        val filteredList = ArrayList(visitExistingCustomers.filter {
            it.customer.name.lowercase()
                .contains(keyword.lowercase()) || it.customer.customerCode.lowercase()
                .contains(
                    keyword.lowercase()
                )
        })

        binding.layoutEmpty.root.visibility = if (filteredList.isEmpty()) View.VISIBLE else View.GONE

        val selectedSort = visitActivity.viewModel.selectedSortExtraCall.value
        setSorted(filteredList, selectedSort)

        val selectedFilter = visitActivity.viewModel.selectedFilterExtraCall.value
        setFiltered(filteredList, selectedFilter)
    }

    /**
     * Builds an UNVISITED EXTRA_CALL visit for today with no times, sequence or products, and
     * passes it as Gson JSON under the "VISIT" key.
     */
    private fun toChangeLocationBottomSheetFragment(it: VisitExistingCustomer) {
        // Converting to the device zone makes the yyyy-MM-dd string the local calendar day rather
        // than that of the zone DateUtils returns.
        val currentDate = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
        val date = currentDate.toString("yyyy-MM-dd")
        val currentVisit = Visit(
            histories = arrayListOf(),
            employeeId = visitActivity.employeeId,
            sequence = null,
            visitDate = date,
            customer = it.customer,
            status = "UNVISITED",
            startVisitTime = null,
            endVisitTime = null,
            visitType = "EXTRA_CALL",
            isSynchronize = false,
            okCheckInRadius = null,
            products = listOf()
        )
        val visit = GsonUtils.gsonParser.toJson(currentVisit)
        val bundle = Bundle()
        bundle.putString("VISIT", visit)
        visitActivity.toChangeLocationBottomSheetAddCallPlanFragment(bundle)
    }

    /**
     * Reuses the cancel-visit dialog layout with the negative button hidden and the positive
     * button only closing it, to tell the user that the customer is already on today's visits.
     */
    private fun openDialog() {
        val customAlertDialog = activity?.let { AlertDialog.Builder(it).create() }
        val view = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        view.findViewById<TextView>(R.id.btnNegative).visibility = View.GONE
        view.findViewById<Button>(R.id.btnPositive).apply {
            text = "Tutup"
            setOnClickListener { customAlertDialog?.dismiss() }
        }

        view.findViewById<TextView>(R.id.tvWarning).text =
            "Pelanggan telah didaftarkan pada kunjungan hari ini."
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        customAlertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customAlertDialog?.setView(view)

        customAlertDialog?.show()

    }

    /**
     * Distances are written onto the customer objects held in the master list, so later sorts by
     * distance read them from there.
     */
    private fun getDistance(loc: Location?) {
        if (loc != null && visitExistingCustomers.isNotEmpty()) {
            visitExistingCustomers.forEach {
                val visit = it.visit
                // An entry with a visit is measured to the visit's location. Every entry built in
                // getCustomers starts with a null visit, so it is measured to the nearest of its
                // customer's locations; a customer without locations keeps no distance.
                if (visit != null) {
                    val distance =
                        DistanceCalculatorUtils.calculateDistance(loc, visit.location)
                        it.customer.distance = distance.toDouble()
                } else {
                    it.customer.locations.minOfOrNull { location -> DistanceCalculatorUtils.calculateDistance(loc, location) }
                        ?.let { distance -> it.customer.distance = distance.toDouble() }
                }
            }
        }
        // Runs even when the location is null or the list is empty, so the list still reaches the
        // adapter without distances.
        filterCustomerByKeyword()
    }

    /**
     * The type string travels under the "title" key and selects whether the sheet offers the sort
     * or the filter options.
     */
    private fun openBottomSheet(type: String) {
        val bundle = Bundle()
        bundle.putString("title", type)
        visitActivity.toVisitBottomSheet(bundle)
    }

    /**
     * Matches the selected option by display name; a null selection or an unknown name leaves the
     * order unchanged.
     */
    private fun setSorted(itemList: ArrayList<VisitExistingCustomer>, selectedItem: SortFilterItem?) {
        selectedItem?.let {
            when (it.name) {
                "Nama Terawal" -> {
                    itemList.sortWith(compareBy(nullsLast()) { it.customer.name.lowercase() })
                }
                "Nama Terakhir" -> {
                    itemList.sortWith(
                        compareByDescending(nullsFirst()) { it.customer.name.lowercase() })
                }
                "Kode Terawal" -> {
                    // Codes are compared without lowercasing, so uppercase codes sort before
                    // lowercase ones.
                    itemList.sortWith(compareBy(nullsLast()) { it.customer.customerCode })
                }
                "Kode Terakhir" -> {
                    itemList.sortWith(
                        compareByDescending(nullsFirst()) { it.customer.customerCode })
                }
                "Jarak Terdekat" -> {
                    // Both distance sorts put customers without a distance last: for 3.0, null and
                    // 1.5, nearest gives 1.5, 3.0, null and farthest gives 3.0, 1.5, null, because
                    // the descending comparator reverses nullsFirst.
                    itemList.sortWith(
                        compareBy(nullsLast()) { it.customer.distance })
                }
                "Jarak Terjauh" -> {
                    itemList.sortWith(
                        compareByDescending(nullsFirst()) { it.customer.distance })
                }
                "Kunjungan Terawal" -> {
                    itemList.sortWith(
                        compareBy(nullsLast()) { it.visit?.endVisitTime })
                }
                "Kunjungan Terakhir" -> {
                    itemList.sortWith(compareByDescending(nullsFirst()) { it.visit?.endVisitTime })
                }
            }
        }
    }

    /**
     * Only "Wajib Dikunjungi" narrows the list, keeping customers whose mandatory is exactly true;
     * null or false are dropped, and any other option keeps everything.
     */
    private fun setFiltered(itemList: List<VisitExistingCustomer>, selectedItem: SortFilterItem?) {
        var filteredList = itemList

        selectedItem?.let {
            when (selectedItem.name) {
                "Wajib Dikunjungi" -> {
                    filteredList = filteredList.filter { it.customer.mandatory == true }
                }
            }
        }
        showCustomerDataToUI(filteredList)

    }

    private fun showCustomerDataToUI(filteredList: List<VisitExistingCustomer>) {
        if (filteredList.isEmpty()) {
            // An empty result gets a fresh empty list rather than a copy of the filtered one.
            existingCustomerAdapter?.visitExistingCustomers = arrayListOf()
        } else {
            existingCustomerAdapter?.visitExistingCustomers =
                DeepCopyUtils
                    .deepCopyVisitExistingCustomer(filteredList)
        }
    }

    /**
     * Observes the activity's sort, filter and location values for the view lifecycle, so the
     * callbacks stop when the view is destroyed.
     */
    private fun subscribeToObserver() {
        isLoading = true
        val visitActivityViewModel = visitActivity.viewModel

        // Like the keyword path, this works on a keyword-filtered copy, so any typed search is
        // kept in what is shown.
        visitActivityViewModel.selectedSortExtraCall.observe(viewLifecycleOwner) { selectedItem ->
            filterCustomerByKeyword()

            // Position 0 is taken as the default option, so the badge appears only for a
            // non-default sort.
            if (selectedItem.position != 0) {
                binding.ivSortBadge.visibility = View.VISIBLE
            } else {
                binding.ivSortBadge.visibility = View.GONE
            }
        }

        visitActivityViewModel.selectedFilterExtraCall.observe(viewLifecycleOwner) { selectedItem ->
            filterCustomerByKeyword()

            // Same rule as the sort badge: any filter option other than the first shows the badge.
            if (selectedItem.position != 0) {
                binding.ivFilterBadge.visibility = View.VISIBLE
            } else {
                binding.ivFilterBadge.visibility = View.GONE
            }
        }

        // After loading, each new location recomputes all distances and reapplies search, sort and
        // filter, so distance order follows the user's movement.
        visitActivity.location.observe(viewLifecycleOwner) { location ->
            if (!isLoading) {
                getDistance(location)
            }
        }

    }

    companion object {
        const val IS_EXTRA_CALL = "IS_EXTRA_CALL"
    }

}
