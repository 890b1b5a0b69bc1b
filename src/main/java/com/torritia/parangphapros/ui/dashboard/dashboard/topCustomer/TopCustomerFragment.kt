/*
 * Shows a list of top customers that is refreshed whenever the activity-wide filter selection
 * changes. onViewCreated creates the adapter, attaches it to the RecyclerView, starts reading the
 * session and then observes the filter. Each filter value becomes a from/to date pair for getData,
 * which reads the session token and employee id, requests dashboard data from the parent-scoped
 * view model and hands successful results to the adapter.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.topCustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentTopCustomerBinding
import com.torritia.parangphapros.domain.model.DashboardDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.BaseFragment
import com.torritia.parangphapros.ui.dashboard.MainViewModel
import com.torritia.parangphapros.ui.dashboard.dashboard.DashboardViewModel
import com.torritia.parangphapros.ui.dashboard.dashboard.adapter.TopCustomerAdapter
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopCustomerFragment : BaseFragment() {

    private var binding: FragmentTopCustomerBinding? = null
    // Shared with the parent dashboard fragment
    private val viewModel: DashboardViewModel by viewModels(
        ownerProducer = ({ requireParentFragment() })
    )
    /**
     * Scoped to the activity, so the filter selection comes from whatever else in that activity
     * sets it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Must exist before setView attaches it and before any result reaches setDataToView.
     */
    private lateinit var topCustomerAdapter: TopCustomerAdapter
    /**
     * Written by both readSession and getData; stays empty or 0 when the session has no such keys.
     */
    var token: String = ""
    var employeeId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTopCustomerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created first because setView attaches it and the observer can trigger getData right
        // away.
        topCustomerAdapter = TopCustomerAdapter()
        setView()
        readSession()
        subscribeToObserver()
    }

    private fun readSession() {
        lifecycleScope.launch {
            // Keeps collecting for as long as the fragment's lifecycleScope lives, updating token
            // and employeeId on every DataStore emission.
            activity?.applicationContext?.datastore?.data?.collect { preferences ->
                token = preferences[DataStoreUtils.TOKEN] ?: ""
                employeeId = preferences[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
            }
        }
    }

    private fun setView() {
        binding?.apply {
            tvHeader.text = "5 Pelanggan Teratas"
            val layoutManager = LinearLayoutManager(requireContext())
            rvItem.let {
                it.layoutManager = layoutManager
                it.setHasFixedSize(true)
                it.adapter = topCustomerAdapter
            }

        }

    }

    /**
     * Replaces the adapter's list with the topCustomers of the given result.
     */
    fun setDataToView(data: DashboardDomain) {
        with(topCustomerAdapter) {
            this.setCustomerList(data.topCustomers)
        }
    }

    private fun getData(from: String, to: String) {
        // Reads the session again with first(), so the request does not depend on whether
        // readSession's collector has emitted yet.
        val session = activity?.applicationContext?.datastore?.data
        // Bound to the view lifecycle, so it is cancelled when the view is destroyed; each filter
        // change launches its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            session?.first()?.let { preferences ->
                token = preferences[DataStoreUtils.TOKEN] ?: ""
                employeeId = preferences[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
            }
            val getData =
                viewModel.getDashboardData(token, employeeId, from, to)
            getData.collect { result ->
                withContext(Dispatchers.Main) {
                    // Only Success changes the list; every other result is ignored.
                    when (result) {
                        is Resource.Success -> {
                            result.data?.let { setDataToView(it) }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun subscribeToObserver() {
        mainViewModel.selectedFilterItem.observe(viewLifecycleOwner) {
            // Matched by name; a name outside these three cases fetches nothing.
            when (it.name) {
                "Hari ini" -> {
                    // from and to are the same UTC date, so at 01:00 at +07:00 the request uses
                    // the previous day's date.
                    val from = DateUtils.currentDateTime
                        .withZoneSameInstant(ZoneOffset.UTC)
                        .toString("yyyy-MM-dd")
                    val to = DateUtils.currentDateTime
                        .withZoneSameInstant(ZoneOffset.UTC)
                        .toString("yyyy-MM-dd")
                    getData(from, to)
                }
                "Minggu ini" -> {
                    getData(DateUtils.getStartOfWeek(), DateUtils.getEndOfWeek())
                }
                "Bulan ini" -> {
                    getData(DateUtils.getStartOfMonth(), DateUtils.getEndOfMonth())
                }
            }
        }
    }

}
