/*
 * Shows locations from a fragment-scoped view model, loaded after it receives the codes of the
 * locations the visit's customer already has. Results arrive through the locations LiveData; the
 * observer hides the progress bar and applies the current keyword. Typing refilters the last
 * loaded list. Tapping a row adds that location to the customer held by the activity-scoped
 * VisitViewModel and goes back. The empty layout's button opens the create form prefilled with the
 * keyword.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torritia.parangphapros.databinding.FragmentEditCustomerAddLocationBinding
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.VisitViewModel
import com.torritia.parangphapros.ui.visit.editCustomerLocation.adapter.EditCustomerAddLocationAdapter
import com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel.EditCustomerAddLocationViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditCustomerAddLocationFragment : Hilt_EditCustomerAddLocationFragment() {

    private var binding: FragmentEditCustomerAddLocationBinding? = null
    private val activityViewModel: VisitViewModel by activityViewModels()
    private val mViewModel: EditCustomerAddLocationViewModel by viewModels()
    private var mAdapter: EditCustomerAddLocationAdapter? = null
    /**
     * Holds the trimmed search text, stays null until the first edit, and doubles as the proposed
     * name for a new location.
     */
    private var searchKeywordCache: String? = null

    companion object {
        /**
         * Bundle key under which the search keyword reaches the create-location form.
         */
        const val LOCATION_NAME_KEY = "LOCATION_NAME_KEY"
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {
            searchKeywordCache = p0?.toString()?.trim()
            filterLocation()
        }
    }

    /**
     * Matching is a case-insensitive substring test, so "Bang" matches "New Bangkok"; a null
     * keyword leaves the adapter untouched.
     */
    private fun filterLocation() {
        // A blank keyword restores the full list and hides the empty layout.
        searchKeywordCache?.lowercase()?.let { searchKey ->
            if (searchKey.isNotBlank()){
                // Works on the last emitted list, so nothing happens before the first load
                // arrives.
                mViewModel.locations.value
                    ?.filter {
                            location -> location.name.lowercase().contains(searchKey)
                    }
                    ?.let { locations ->
                        showHideEmptyLayout(locations)
                        setItemToAdapter(locations)
                    }
            } else {
                binding?.layoutLocationEmpty?.root?.visibility = View.GONE
                mViewModel.locations.value?.let { locations -> setItemToAdapter(locations) }
            }
        }
    }

    /**
     * The empty layout, with its create button, appears only when a non-blank keyword matches
     * nothing.
     */
    private fun showHideEmptyLayout(locations: List<LocationDomain>) {
        binding?.let {
            if (locations.isEmpty())
                it.layoutLocationEmpty.root.visibility = View.VISIBLE
            else
                it.layoutLocationEmpty.root.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditCustomerAddLocationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeToObserver()
        // Runs after the observer is attached, so the load result is delivered to this view.
        setCustomerLocationIds()
    }

    /**
     * Detaches the watcher so later text changes no longer call filterLocation.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding?.let {
            it.edSearch.removeTextChangedListener(textWatcher)
        }
    }

    private fun initView() {
        initAdapter()

        binding?.let {
            // Stays visible until the locations LiveData first emits.
            it.pbLoadingLocation.visibility = View.VISIBLE

            it.ivBack.setOnClickListener { activity?.onBackPressed() }

            it.edSearch.addTextChangedListener(textWatcher)
            val rvBrand = it.rvCustomerLocation
            rvBrand.layoutManager = LinearLayoutManager(rvBrand.context)
            rvBrand.setHasFixedSize(true)
            rvBrand.adapter = mAdapter
            // Button Create new Location
            it.layoutLocationEmpty.btnCreateLocation.setOnClickListener {
                val args = Bundle()
                // The keyword may be null if the user never typed.
                args.putString(LOCATION_NAME_KEY, searchKeywordCache)
                (activity as VisitActivity?)?.toCreateLocationFormFragment(args)
            }
        }
    }

    private fun initAdapter() {
        // Created once per fragment instance, so a recreated view reuses the same adapter and
        // click handler.
        if (mAdapter == null) {
            mAdapter = EditCustomerAddLocationAdapter()
            // If the activity holds no customer, nothing is added, but the screen still goes back.
            mAdapter?.setOnClickListener { location ->
                activityViewModel.customer?.addLocation(listOf(location))
                activity?.onBackPressed()
            }
        }
    }

    private fun setItemToAdapter(items: List<LocationDomain>) {
        mAdapter?.setItems(items)
    }

    private fun setCustomerLocationIds() {
        val ids = activityViewModel
            .customer
            ?.locations
            ?: listOf()
        // Codes must be set before the load call; with no customer an empty list is sent.
        mViewModel.setCodes(ids)
        mViewModel.getLocationFilteredByIds()
    }

    private fun subscribeToObserver() {
        mViewModel.locations
            .observe(viewLifecycleOwner) { list ->
                binding?.pbLoadingLocation?.visibility = View.GONE
                // Without a keyword the new list is shown as is; otherwise it is filtered first.
                if (searchKeywordCache.isNullOrEmpty())
                    setItemToAdapter(list)
                else
                    filterLocation()
            filterLocation()
            }
    }
}
