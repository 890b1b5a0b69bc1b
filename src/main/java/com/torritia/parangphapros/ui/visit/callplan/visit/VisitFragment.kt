/*
 * Shows the visit screen with a back button, a search box, a title that opens a schedule bottom
 * sheet, and tabbed visit pages. onViewCreated builds the pager adapter, wires the views, then
 * observes the host activity's visit state, so the host must be a VisitActivity. Each edit of the
 * search box becomes the keyword in a fragment-scoped SearchViewModel, and switching tabs clears
 * both the box and the keyword. The title follows the activity's visit state, and the bottom sheet
 * opens only when the activity-shared holiday state is exactly false.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torritia.parangphapros.databinding.FragmentVisitBinding
import com.torritia.parangphapros.ui.holiday.HolidayViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VisitFragment : Hilt_VisitFragment() {

    /**
     * Stays null until onCreateView, so every view access goes through safe calls and does nothing
     * without a view.
     */
    private var binding: FragmentVisitBinding? = null
    private lateinit var visitActivity: VisitActivity
    /**
     * Mirrors the last text typed into the search box.
     */
    var query = ""

    private val searchViewModel: SearchViewModel by viewModels()
    /**
     * Scoped to the activity, so the holiday flag is shared with the activity and its other
     * fragments.
     */
    private val holidayViewModel: HolidayViewModel by activityViewModels()

    private var pagerAdapter: VisitPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVisitBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs only while attached to an activity.
        if (activity != null) {
            // The cast throws ClassCastException if the host is any other activity.
            visitActivity = requireActivity() as VisitActivity
            // Uses childFragmentManager so the pages are nested fragments of this one.
            pagerAdapter = VisitPagerAdapter(requireContext(), childFragmentManager, lifecycle)
            setView()
            subscribeToObserver()
        }
    }

    override fun onDestroy() {
        // Detaches the listener added in setView.
        binding?.tabs?.removeOnTabSelectedListener(onTabSelectedListener)
        super.onDestroy()
    }

    private fun setView() {
        binding?.run {
            ivBack.setOnClickListener {
                this@VisitFragment.visitActivity.onBackPressed()
            }
            edSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(p0: Editable?) {
                    // Each text change pushes the whole current text as the new keyword.
                    lifecycleScope.launch {
                        query = p0.toString()
                        searchViewModel.setKeyword(query)
                    }
                }
            })
            tvTitle.setOnClickListener {
                toVisitBottomSheet(VISIT_SCHEDULE)
            }
            ivDropdown.setOnClickListener {
                toVisitBottomSheet(VISIT_SCHEDULE)
            }
            // The adapter must be set before attach, which throws IllegalStateException on a
            // ViewPager2 without an adapter.
            viewPagerVisit.adapter = pagerAdapter
            TabLayoutMediator(tabs, viewPagerVisit) { tab, position ->
                tab.text = pagerAdapter?.getPageTitle(position)
            }.attach()
            tabs.addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Clearing the box also fires afterTextChanged, so the keyword is reset through the
            // watcher as well.
            binding?.edSearch?.setText("")
            searchViewModel.setKeyword("")
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
        }
    }

    private fun toVisitBottomSheet(title: String) {
        // A null holiday value fails this check, so the sheet opens only once the value is known
        // to be false.
        if (holidayViewModel.isHoliday.value == false) {
            val data = Bundle()
            data.putString(TITLE, title)

            visitActivity.toVisitBottomSheet(data)
        }
    }

    private fun setTitle(title: String) {
        binding?.tvTitle?.text = title
    }

    private fun subscribeToObserver() {
        visitActivity.viewModel.visitState.observe(viewLifecycleOwner) {
            // Only an exact name match picks the first title; every other state name gets the
            // second.
            val title = if (it.name == "Hari ini") {
                "Kunjungan Hari Ini"
            } else {
                "Kunjungan Esok Hari"
            }
            setTitle(title)
        }
    }

    companion object {
        /**
         * Bundle key under which toVisitBottomSheet passes the sheet title.
         */
        const val TITLE = "title"
        const val VISIT_SCHEDULE = "Jadwal Kunjungan"
        const val FILTER = "Filter"
        const val SORT = "Urutkan berdasarkan"
        const val ADD_VISIT = "Tambah Kunjungan"
        const val LOCATION = "LOCATION"
        const val VISIT_ID = "customer"
        const val IS_TOMORROW_VISIT = "IS_TOMORROW_VISIT"
        const val IS_ADD_VISIT = "IS_ADD_VISIT"
        const val IS_NOO_DISABLED_KEY = "IS_NOO_DISABLED"
        const val IS_DOCTOR = "Jenis Pelanggan"
    }
}
