/*
 * Shows the dashboard's top five products in a list, reloading them whenever the filter selected
 * on the activity's shared view model changes. Each filter name is turned into a from/to date
 * pair, and the dashboard request is then sent through the parent fragment's view model. The
 * stored session supplies the token and employee id for that request. A successful result is
 * handed to the adapter on the main thread, while other results are ignored.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.topProduct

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
import com.torritia.parangphapros.ui.dashboard.dashboard.adapter.TopProductAdapter
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopProductFragment : BaseFragment() {
    private var binding: FragmentTopCustomerBinding? = null
    /**
     * Scoped to the parent fragment, so it is shared with that parent; requireParentFragment
     * throws if this fragment is not nested in another.
     */
    private val viewModel: DashboardViewModel by viewModels({ requireParentFragment() })
    /**
     * Activity-scoped, so the filter selection made elsewhere in the activity reaches this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    // Adapter
    private lateinit var topProductAdapter: TopProductAdapter

    /**
     * Empty token and zero id stand until a session value is read; both readSession and getData
     * overwrite them.
     */
    var token: String = ""
    var employeeId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTopCustomerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setView attaches the adapter and before any data arrives, since the
        // lateinit field throws if read unset.
        topProductAdapter = TopProductAdapter()
        setView()
        readSession()
        subscribeToObserver()
    }

    private fun readSession() {
        // Uses the fragment's lifecycle, not the view's, so collection continues until the
        // fragment itself is destroyed.
        lifecycleScope.launch {
            // This collect never finishes on its own. token and employeeId are refreshed on every
            // DataStore emission, and getData waits for the stored session before it sends a
            // request.
            activity?.applicationContext?.datastore?.data?.collect {
                token = it[DataStoreUtils.TOKEN] ?: ""
                // A missing key yields 0.
                employeeId = it[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0
            }
        }
    }

    private fun setView() {
        binding?.apply {
            tvHeader.text = "5 Produk Teratas"
            rvItem.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = topProductAdapter
            }
        }
    }

    fun setDataToView(data: DashboardDomain) {
        // Only the topProducts part of the dashboard result is used here.
        topProductAdapter.setCustomerList(data.topProducts)
    }


    /**
     * from and to are yyyy-MM-dd strings built by subscribeToObserver.
     */
    private fun getData(from: String, to: String) {
        val session = activity?.applicationContext?.datastore?.data
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Reading the first stored value here means the request uses the saved session even if
            // readSession has not emitted yet.
            session?.first()?.let {
                token = it[DataStoreUtils.TOKEN] ?: ""
                employeeId = it[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0
            }
            viewModel.getDashboardData(
                token, employeeId, from, to
            ).collect {
                // Adapter updates touch views, so results are switched from IO to the main thread.
                withContext(Dispatchers.Main) {
                    // Only Success with non-null data updates the list.
                    when (it) {
                        is Resource.Success -> {
                            it.data?.let { it1 -> setDataToView(it1) }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToObserver() {
        // The observer is tied to the view lifecycle and receives the current value when it
        // becomes active, which triggers the first load.
        mainViewModel.selectedFilterItem.observe(viewLifecycleOwner) {
            // Matches on the display name, so any other name sends no request; for today, from and
            // to are the same current date shifted to UTC.
            when (it.name) {
                "Hari ini" -> getData(
                    DateUtils.currentDateTime.withZoneSameInstant(ZoneOffset.UTC)
                        .toString("yyyy-MM-dd"),
                    DateUtils.currentDateTime.withZoneSameInstant(ZoneOffset.UTC)
                        .toString("yyyy-MM-dd")
                )
                "Minggu ini" -> getData(DateUtils.getStartOfWeek(), DateUtils.getEndOfWeek())
                "Bulan ini" -> getData(DateUtils.getStartOfMonth(), DateUtils.getEndOfMonth())

            }

        }
    }

}
