/*
 * Shows the visits of one chosen date, loaded through HistoryViewModel and narrowed by a search
 * box, and opens a visit's detail on tap. onViewCreated builds the views and registers the
 * fragment as an observer of its own lifecycle, so onResume either loads from the network when the
 * cached list is empty or redisplays the cached list. getVisit collects a Resource flow on IO,
 * switches to Main per emission, stores successful data in viewModel.listVisit and pushes a
 * filtered, sorted copy to the adapter. viewModel.date, viewModel.listVisit and query are the
 * shared state read by the title, the filters and the date picker.
 */
package com.torritia.parangphapros.ui.visit.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.databinding.FragmentHistoryBinding
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.history.adapter.HistoryAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment(), DefaultLifecycleObserver {

    private var visitActivity: VisitActivity? = null
    private var binding: FragmentHistoryBinding? = null
    private val viewModel: HistoryViewModel by viewModels()
    private var historyAdapter: HistoryAdapter? = null
    private var query = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The cast throws ClassCastException if the host is not a VisitActivity; the whole
            // setup is skipped when no activity is attached.
            visitActivity = it as VisitActivity
            // A bare read of the lazy viewModels() delegate, which creates the ViewModel here,
            // before setView and the observer use it.
            viewModel
            setView()
            lifecycle.addObserver(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // An empty cache triggers a load flagged as initial; otherwise the cached list is shown
        // again with today's unvisited entries removed, without the search query.
        if (viewModel.listVisit.isEmpty()) {
            getVisit(true)
        } else {
            val listVisit = viewModel.listVisit.filter {
                !(DateUtils.isToday(viewModel.date) && it.status == "UNVISITED")
            }
            setDataToView(listVisit)
        }
    }

    private fun setView() {
        if (historyAdapter == null) initializeAdapter()
        binding?.apply {
            setTitle()
            ivBack.setOnClickListener {
                visitActivity?.onBackPressed()
            }
            ivCalendar.setOnClickListener {
                showDatePicker()
            }
            rvCustomer.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = historyAdapter
            }
            swipeLayout.setOnRefreshListener {
                // The swipe spinner is hidden at once because getVisit shows its own progress bar
                // during the reload.
                swipeLayout.isRefreshing = false
                getVisit(false)
            }
            setSearchEditTextListener()
        }
    }

    private fun setSearchEditTextListener() {
        binding?.edSearch?.also {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    query = s.toString()
                    setDataToView(filterList())
                }
            }
            // The search only reacts to typing while the field has focus
            it.setOnFocusChangeListener { _, isFocusible ->
                if (!isFocusible) {
                    // Detaching the watcher on blur means text changes made while the field is
                    // unfocused do not re-filter the list.
                    it.removeTextChangedListener(watcher)
                } else {
                    it.addTextChangedListener(watcher)
                }
            }
        }
    }

    /**
     * Reads viewModel.listVisit and the query set by afterTextChanged; with a query of "ab", a
     * visit whose customer code holds "AB" is kept even if the name does not match.
     */
    private fun filterList(): List<Visit> {
        return viewModel.listVisit.filter {
            // The match is case-insensitive on name or customer code; an empty query keeps every
            // visit shown for the date. For today's date, unvisited entries are left out.
            !(DateUtils.isToday(viewModel.date) && it.status == "UNVISITED") &&
                (it.customer.name.lowercase()
                    .contains(query.lowercase()) || it.customer.customerCode.lowercase()
                    .contains(query.lowercase()))
        }
    }

    private fun initializeAdapter() {
        historyAdapter = HistoryAdapter().apply {
            setOnClickListener(object : HistoryAdapter.OnHistoryClickListener {
                override fun onClick(data: Visit) {
                    val args = Bundle().apply {
                        // The detail screen receives the visit id under "customer", a false
                        // tomorrow flag and the selected date formatted as yyyy-MM-dd.
                        putLong("customer", data.visitId)
                        putBoolean("IS_TOMORROW_VISIT", false)
                        putString("VISIT_DATE", viewModel.date.toString("yyyy-MM-dd"))
                    }
                    visitActivity?.toDetailVisitFragment(args)
                }
            })
        }
    }

    private fun getVisit(isInitial: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // If the activity reference is null, the request still runs with these fallback
            // credentials.
            val token = visitActivity?.token ?: ""
            val employeeId = visitActivity?.employeeId ?: 0L
            viewModel.getVisitList(token, employeeId).collect { resources ->
                withContext(Dispatchers.Main) {
                    when (resources) {
                        is Resource.Loading -> {
                            // While loading, the list is cleared so old results are not shown
                            // under the spinner.
                            setDataToView(emptyList())
                            binding?.progressBar?.visibility = View.VISIBLE
                        }
                        is Resource.Success -> {
                            binding?.progressBar?.visibility = View.GONE
                            resources.data?.let { result ->
                                setDataToViewModel(data = result)
                                if (DateUtils.isToday(viewModel.date)) {
                                    setDataToView(items = result.filter { it.status != "UNVISITED" })
                                } else {
                                    setDataToView(items = result)
                                }
                            }
                            // A final result has arrived, stop collecting
                            coroutineContext.job.cancel()
                        }
                        is Resource.NeedUpdate -> {
                            // An update requirement sends the user to the store and ends
                            // collection.
                            binding?.progressBar?.visibility = View.GONE
                            ForceUpdateUtils.redirectToPlayStore(context)
                            coroutineContext.job.cancel()
                        }
                        else -> {
                            // Any other resource, such as a failure, may still carry data; it is
                            // shown unfiltered by status and is not cached in the ViewModel.
                            binding?.progressBar?.visibility = View.GONE
                            resources.data?.let { result ->
                                setDataToView(items = result)
                            }
                            coroutineContext.job.cancel()
                        }
                    }

                    // This runs on every emission, so after the first one of an initial load the
                    // fragment stops receiving its own onResume, and later resumes no longer
                    // redisplay the cache.
                    if (isInitial) lifecycle.removeObserver(this@HistoryFragment)
                }
            }
        }
    }

    /**
     * Clears and refills the ViewModel's list in place, so every reader keeps seeing the same list
     * instance.
     */
    fun setDataToViewModel(data: List<Visit>) {
        viewModel.listVisit.apply {
            clear()
            addAll(data)
        }
    }

    /**
     * Creates and attaches the adapter if setView has not done so yet.
     */
    fun setDataToView(items: List<Visit>) {
        if (historyAdapter == null) {
            initializeAdapter()
            binding?.rvCustomer?.adapter = historyAdapter
        }
        // Currently visited entries are dropped and the rest are ordered by descending visitId;
        // ids 3, 7, 5 are shown as 7, 5, 3.
        historyAdapter?.setVisits(items.filter { it.status != "CURRENT_VISITED" }
            .sortedByDescending { it.visitId })
    }

    private fun setTitle() {
        val isToday = DateUtils.isToday(viewModel.date)
        binding?.tvTitle?.text = if (isToday) {
            "Riwayat Hari Ini"
        } else {
            // Other dates are written as a two-digit day, the full month name in the Indonesian
            // locale and a four-digit year.
            DateTimeFormatter
                .ofPattern("dd MMMM yyyy", Locale.forLanguageTag("in-ID")).format(viewModel.date)
                .let {
                    "Riwayat $it"
                }
        }
        setBadgeState()
    }

    private fun setBadgeState() {
        val isToday = DateUtils.isToday(viewModel.date)
        // The badge appears only when a date other than today is selected, marking that the list
        // is not today's.
        binding?.ivCalendarBadge?.visibility = if (isToday) View.GONE else View.VISIBLE
    }

    private fun showDatePicker() {
        // DateValidatorPointBackward.now() disables every day after today in the picker.
        val constraintBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val picker = MaterialDatePicker
            .Builder.datePicker()
            .setTitleText(
                "Pilih Tanggal"
            )
            .setSelection(viewModel.date.toInstant().toEpochMilli())
            .setCalendarConstraints(constraintBuilder)
            .build()
        picker.addOnPositiveButtonClickListener {
            viewModel.date = DateUtils.getZoneDateTimeFromMillis(it)
            // Focus is cleared before the field is emptied, so the watcher is already detached
            // when the text is reset.
            binding?.edSearch?.apply {
                if(hasFocus()) {
                    clearFocus()
                }
                setText("")
            }
            setTitle()
            // A date change always reloads from the network, not flagged as initial, so the
            // lifecycle observer stays registered.
            getVisit(false)
        }

        // The non-null assertion throws if the fragment has no activity when the picker is shown.
        picker.show(activity?.supportFragmentManager!!, picker.toString())
    }
}
