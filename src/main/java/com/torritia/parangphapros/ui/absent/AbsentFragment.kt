/*
 * Two view models split the state: the activity-scoped one holds the absent dates, progress and
 * user, and the fragment's own holds the search keyword, the chosen leave and the current date.
 * onViewCreated builds the views, loads the user, starts collecting the dates and only then asks
 * for them. Each emission shows the first date not done or, when all are done, clears them and
 * leaves. Choosing a reason enables the button, and the button stores a leave plan and hands its
 * id to the activity's check-in.
 */
package com.torritia.parangphapros.ui.absent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torritia.parangphapros.AdapterClickListener
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentAbsentBinding
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Asks the salesman to explain each past day without visits, one date at a time: a leave reason
 * is picked and a leave plan for that date is created and checked in through the visit screen.
 * When every date is explained, the dates are cleared and the main screen opens.
 */
@AndroidEntryPoint
class AbsentFragment : Hilt_AbsentFragment() {

    private val absentViewModel: AbsentViewModel by activityViewModels()
    private val viewModel: AbsentLeaveViewModel by viewModels()

    /**
     * Null between onDestroyView and the next onCreateView; every use goes through binding?, so
     * coroutine work that finishes late changes nothing once the view is gone.
     */
    private var binding: FragmentAbsentBinding? = null
    private var adapter: AbsentAdapter? = null

    private var user: UserDomain? = null
    private var currentAbsentDate: AbsentDateDomain? = null
    /**
     * The full leave list for the shown date; the search shows a filtered part of it, and the
     * selection flags live on its items.
     */
    private var leaves: List<LeaveAbsentData> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAbsentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showUser()
        subscribeToObserver()
        absentViewModel.getAbsentDates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initView() {
        adapter = AbsentAdapter(requireContext()).apply {
            setOnClickListener(object : AdapterClickListener<LeaveAbsentData> {
                override fun onClick(data: LeaveAbsentData) {
                    selectLeave(data)
                }
            })
        }
        binding?.apply {
            rvReason.layoutManager = LinearLayoutManager(requireContext())
            rvReason.adapter = adapter
            tvBtnText.text = "Check In Leave"
            tvWarning.text =
                "Tidak ada kunjungan pada tanggal ini. Pilih alasan, lalu lakukan check in leave."
            // The keyword is restored before the listener is attached, so restoring it does not
            // itself trigger showLeaves.
            edSearch.setText(viewModel.keyword)
            edSearch.doAfterTextChanged {
                viewModel.keyword = it?.toString().orEmpty()
                showLeaves()
            }
            btnToCheckInLeavePlan.setOnClickListener { createLeavePlan() }
        }
        setButtonState()
    }

    private fun showUser() {
        viewLifecycleOwner.lifecycleScope.launch {
            user = absentViewModel.getUser()
            // When no user is found the field stays null, which later makes createLeavePlan return
            // without doing anything.
            val user = user ?: return@launch
            binding?.apply {
                tvUsername.text = user.name
                tvUserStatus.text = user.position?.name
                // The token is empty when the host is not AbsentActivity.
                val token = (activity as? AbsentActivity)?.token.orEmpty()
                val imageUrl = ImageUtils.BASE_URL + "/api/employees/" + user.employeeId + "/image"
                // The picture is not kept in the disk cache, so a later load fetches it again
                // unless it is still held in memory.
                GlideUtils.provideGlideInstance(this@AbsentFragment)
                    .load(GlideUrlUtils.createGlideUrl(imageUrl, token))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_no_profile_picture)
                    .error(R.drawable.ic_no_profile_picture)
                    .into(ivUser)
            }
        }
    }

    private fun subscribeToObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again each time
            // it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                absentViewModel.absentDates.collect { absentDates ->
                    // The first value is the empty list held before the stored dates are read.
                    if (absentDates.isEmpty()) return@collect
                    // Dates are handled in list order, and the first one not yet done is the one
                    // shown.
                    val nextDate = absentDates.firstOrNull { !it.isDone }
                    if (nextDate == null) {
                        // Reached only when the list is non-empty and every date in it is done.
                        absentViewModel.deleteAllAbsentDate()
                        (activity as? AbsentActivity)?.toMainActivity()
                    } else {
                        showAbsentDate(nextDate, absentDates.size)
                    }
                }
            }
        }
    }

    /**
     * Shows the date to explain with its place in the list, e.g. "2 dari 3", and reloads the
     * reasons; a selection made for another date is dropped.
     */
    private suspend fun showAbsentDate(absentDate: AbsentDateDomain, total: Int) {
        currentAbsentDate = absentDate
        viewModel.checkShouldClearSelectedLeave(absentDate)
        viewModel.currDate = absentDate.date
        binding?.apply {
            // A date that fails to parse as yyyy-MM-dd, or that yields null, is shown as the raw
            // string.
            tvDateValue.text = runCatching {
                DateUtils.getDateFromString(absentDate.date, "yyyy-MM-dd")?.toString("dd MMMM yyyy")
            }.getOrNull() ?: absentDate.date
            tvAbsentIndex.text = "${absentViewModel.currentProgress} dari $total"
            progressBar.visibility = View.VISIBLE
        }
        // This suspends inside collect, so the next dates value is handled only after these leaves
        // have loaded.
        leaves = viewModel.getLeaves()
        binding?.progressBar?.visibility = View.GONE
        showLeaves()
    }

    private fun showLeaves() {
        // Trimmed, case-insensitive substring match on the leave name: a keyword of "  ab "
        // matches names holding "AB" or "cab", and a blank keyword shows every leave.
        val keyword = viewModel.keyword.trim()
        adapter?.setData(
            if (keyword.isEmpty()) leaves
            else leaves.filter { it.leave.name.contains(keyword, ignoreCase = true) }
        )
        setButtonState()
    }

    private fun selectLeave(data: LeaveAbsentData) {
        // Marks every loaded leave, not only the filtered ones, so the choice still holds when the
        // search text changes and only items with that id are selected.
        leaves.forEach { it.isSelected = it.leave.id == data.leave.id }
        viewModel.selectedLeave = data
        showLeaves()
    }

    private fun setButtonState() {
        val isEnabled = viewModel.selectedLeave != null
        binding?.btnToCheckInLeavePlan?.apply {
            this.isEnabled = isEnabled
            // An alpha of 0.7 dims the button while no reason is chosen.
            alpha = if (isEnabled) 1f else 0.7f
        }
    }

    /**
     * Stores an in-progress leave plan for the shown date at the current position and opens its
     * check-in.
     */
    private fun createLeavePlan() {
        val absentDate = currentAbsentDate ?: return
        val user = user ?: return
        // The fix may be null and is passed on as it is; a null plan from the view model ends the
        // click with nothing stored.
        val location = (activity as? AbsentActivity)?.location?.value
        val leavePlan = viewModel.createLeavePlan(absentDate.date, user, location) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val id = viewModel.insertLeavePlan(leavePlan)
            (activity as? AbsentActivity)?.toCheckInLeave(id)
        }
    }
}
