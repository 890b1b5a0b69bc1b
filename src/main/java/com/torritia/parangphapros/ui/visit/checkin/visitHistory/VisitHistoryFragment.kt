/*
 * Shows one customer's visit history as a paged list. onViewCreated reads the visit id and
 * customer name from the arguments, sets up the RecyclerView and its adapter, then asks for page
 * 0. The view model's flow is collected on IO and each result is handed to the main thread, where
 * setVisitHistories adds the new remote entries to those already held in `history` and rebuilds
 * the rows with a formatted date, time range and duration. Reaching the last row asks for the next
 * page while the remote count is a multiple of 10, and showLoading, hideLoading and
 * showEmptyLayout switch between the spinner, empty and list views.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.databinding.FragmentVisitHistoryBinding
import com.torritia.parangphapros.domain.model.HistoryVisitDomain
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.model.VisitHistoryItem
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VisitHistoryFragment : Hilt_VisitHistoryFragment() {

    private val viewModel: VisitHistoryViewModel by viewModels()
    private var visitHistoryAdapter: VisitHistoryAdapter? = null
    lateinit var binding: FragmentVisitHistoryBinding
    lateinit var visitActivity: VisitActivity
    /**
     * Stays null when there are no arguments, and then getVisitHistories loads nothing; with
     * arguments but no "visit_id" key, Bundle.getLong gives 0.
     */
    private var visitId: Long? = null

    /**
     * Last response received, with remoteHistory holding every page loaded so far; the scroll
     * listener works out the next page number from its size.
     */
    var history: HistoryVisitDomain? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitHistoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            activity?.let {
                // The host must be a VisitActivity, because the cast throws otherwise; its token
                // and check-in customer code are read for each request.
                visitActivity = activity as VisitActivity
                visitActivity.preventCloseResultByBackPressed = false
                visitId = arguments?.getLong("visit_id")
                val customerName = arguments?.getString("customer_name")
                setContentView(customerName)

                // Cleared before page 0 is requested so that a recreated view does not add the new
                // first page to the old list.
                history = null
                getVisitHistories()
            }
        }
    }

    private fun showEmptyLayout() {
        binding.rvHistory.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.layoutEmptyData.root.visibility = View.VISIBLE
        binding.layoutEmptyData.tvNotFoundSubtitle.visibility = View.GONE
    }


    private fun getVisitHistories(page: Int = 0) {

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            visitId?.let {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.getAllVisitHistory(
                        visitActivity.token,
                        visitActivity.viewModel.checkInCustomer?.customerCode ?: "",
                        page,
                        it
                    ).collect {
                        // Collection runs on IO, so every view change for a result is moved to the
                        // main thread here.
                        withContext(Dispatchers.Main) {
                            when(it) {
                                is Resource.Success -> {
                                    hideLoading()
                                    it.data?.let { data ->
                                        setVisitHistories(data)
                                    }
                                }
                                is Resource.Loading -> {
                                    // With nothing loaded yet the full-screen spinner replaces the
                                    // list, and for later pages only the small bottom spinner
                                    // appears so the rows stay visible.
                                    if(history?.remoteHistory.isNullOrEmpty()) {
                                        showLoading()
                                    } else binding.progressBarLoadingScroll.visibility = View.VISIBLE
                                }
                                is Resource.Error -> {
                                    hideLoading()
                                    // Error and NoInternet still show any data they carry, so such
                                    // results can still add rows.
                                    it.data?.let { data ->
                                        setVisitHistories(data)
                                    }
                                }
                                is Resource.NoInternet -> {
                                    hideLoading()
                                    it.data?.let { data ->
                                        setVisitHistories(data)
                                    }
                                }
                                is Resource.NeedUpdate -> {
                                    hideLoading()
                                    // No rows are set for this result; the user is sent to the
                                    // store instead.
                                    ForceUpdateUtils.redirectToPlayStore(context)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    fun showLoading() {
        binding.layoutEmptyData.root.visibility = View.GONE
        binding.rvHistory.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.layoutEmptyData.root.visibility = View.GONE
        binding.rvHistory.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.progressBarLoadingScroll.visibility = View.GONE
    }

    private fun setContentView(customerName: String?) {
        // The adapter is a fragment field, so it is built once and reused when the view is
        // recreated.
        if (visitHistoryAdapter == null) {
            visitHistoryAdapter = VisitHistoryAdapter().apply {
                // Load the next page only while every loaded page is full (10 items per page)
                setLastItemReachListener {
                    history?.remoteHistory.orEmpty().let {
                        // With 20 remote items, 20 mod 10 is 0, so page 2 is requested, while 15
                        // items stop the paging. With 0 items this also asks for page 0 again.
                        if (it.size.mod(10) == 0) {
                            getVisitHistories(
                                page = it.size.div(10)
                            )
                        }
                    }
                }
            }
        }

        binding.tvTitle.text = "Histori"
        customerName?.let {
            binding.tvCustomerName.text = it
        }
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = visitHistoryAdapter
        }

        binding.ivBack.setOnClickListener { visitActivity.onBackPressed() }
    }

    /**
     * Turns both times into HH:mm in the default locale, for example "08:05 - 09:40". A missing
     * start leaves the left side empty, as in " - 09:40", and a missing end shows "Sekarang".
     */
    private fun getTime(
        startVisitTime: String?,
        endVisitTime: String?
    ) : String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startVisit = startVisitTime?.run {
            simpleDateFormat.format(
                DateUtils.getDateTimeFromString(
                    this
                )
            )
        }.orEmpty()
        val endVisit = endVisitTime?.run {
            simpleDateFormat.format(
                DateUtils.getDateTimeFromString(
                    this
                )
            )
        } ?: "Sekarang"

        return "$startVisit - $endVisit"
    }

    private fun getDuration(
        startVisitTime: String?,
        endVisitTime: String?
    ) : String {
        // A missing start time gives no duration.
        val startVisit = startVisitTime?.run { DateUtils.getDateTimeFromString(this) }
        val endVisit = endVisitTime?.run {
            DateUtils.getDateTimeFromString(
                this
            )
        }
        // Difference in milliseconds, end minus start; it is null if either time is missing, which
        // gives "Sedang berlangsung".
        val duration = startVisit?.let { start -> endVisit?.minus(start) }
        return duration?.let {
            "${getHour(it)}"
        } ?: "Sedang berlangsung"
    }

    /**
     * For 5,400,000 ms this gives "1 jam 30 menit" and for 3,600,000 ms it gives "1 jam". Under
     * one minute, for example 20,000 ms, the final branch still writes "0 menit" so the text is
     * never empty.
     */
    private fun getHour(diff: Long): String {
        val text = StringBuilder()
        val hour = TimeUnit.MILLISECONDS.toHours(diff)

        if(hour > 0) text.append("$hour jam")

        val minute = getMinute(diff)
        if(minute > 0) {
            if(text.isNotEmpty()) {
                text.append(" ")
            }

            text.append("$minute menit")
        } else if(text.isEmpty()){
            text.append("$minute menit")
        }

        return text.toString()
    }

    private fun getMinute(diff: Long): Long {
        // Minutes left after the whole hours, for example 5,400,000 ms gives 90 − 60 = 30.
        return TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))
    }

    fun setVisitHistories(data: HistoryVisitDomain) {
        // Remote items from earlier pages are saved before `history` is replaced, then put in
        // front of the new page's items. The passed object is changed in place, so 10 old plus 10
        // new gives 20 stored in `history`.
        val lastItem = history?.remoteHistory.orEmpty()
        history = data
        data.remoteHistory = lastItem + data.remoteHistory.orEmpty()
        // Local entries come from the newest response only and are listed before all remote
        // entries.
        val listHistory = history?.run {
            this.localHistory.orEmpty() + this.remoteHistory.orEmpty()
        }.orEmpty()

        // The empty layout is shown, but an empty list is still passed to the adapter below so
        // earlier rows are cleared.
        if (listHistory.isEmpty()) showEmptyLayout()

        val historyList = arrayListOf<VisitHistoryItem>().also { items ->
            listHistory.forEach {
                // With no start time the row shows today's date.
                val date = it.startVisitTime?.run { DateUtils.getZonedDateFromDateTime(this) }?.toString("dd MMMM yyyy")
                    ?: DateUtils.getCurrentDateTime().toString("dd MMMM yyyy")
                val time = getTime(it.startVisitTime, it.endVisitTime)
                val duration = getDuration(it.startVisitTime, it.endVisitTime)
                items.add(VisitHistoryItem(date, time, duration, it.okCheckInRadius, it.employeeName))
            }
        }
        visitHistoryAdapter?.setListHistory(historyList)
    }
}
