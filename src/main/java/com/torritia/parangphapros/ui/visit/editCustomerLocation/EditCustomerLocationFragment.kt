/*
 * Shows the current customer's locations as a selectable list, where the user can delete the
 * selected ones or open the add-location screen. The location data lives on the customer held by
 * the activity-scoped VisitViewModel, while this fragment's own view model holds the displayed
 * list and its selection state. Every selection or data change goes through setItemToAdapter,
 * which updates the add/delete and select-all controls before passing the list to the adapter. The
 * list is reloaded from the customer in onStart, so locations added on another screen appear on
 * return.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.databinding.FragmentEditCustomerLocationBinding
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.VisitViewModel
import com.torritia.parangphapros.ui.visit.editCustomerLocation.adapter.EditCustomerLocationAdapter
import com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel.EditCustomerLocationViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditCustomerLocationFragment: Hilt_EditCustomerLocationFragment() {

    private var binding: FragmentEditCustomerLocationBinding? = null
    private var mAdapter: EditCustomerLocationAdapter? = null
    private val activityViewModel: VisitViewModel by activityViewModels()
    private val mViewModel: EditCustomerLocationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditCustomerLocationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.setVisitLocationId(activityViewModel.visit?.location?.id)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Reloading here rather than in onViewCreated picks up changes made on other screens each
        // time the fragment becomes visible.
        setLocationItems()
    }

    private fun setLocationItems(){
        // A missing customer gives an empty list instead of skipping the update, so the view model
        // and adapter are still reset.
        val locations = activityViewModel.customer?.locations ?: emptyList()
        mViewModel.setLocations(locations)
        setItemToAdapter()
    }

    private fun initView(){
        initAdapter()
        binding?.apply {
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            rvCustomerLocation.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = mAdapter
            }
            tvAddLocation.setOnClickListener {
                (activity as VisitActivity?)?.toEditCustomerAddLocationFragment()
            }
            tvDeleteLocation.setOnClickListener {
                // keep only the locations that are not selected for deletion
                activityViewModel.customer?.apply {
                    // The shared customer is reassigned first, so the reload below reads the
                    // reduced list.
                    locations = mViewModel.getNonDeleteLocation()
                    setLocationItems()
                }
            }
            touchAreaSelectAll.setOnClickListener {
                mViewModel.updateLocationsState()
                setItemToAdapter()
            }
        }
    }

    private fun initAdapter(){
        // The null check keeps one adapter for the fragment's lifetime, even when the view and
        // binding are recreated.
        if (mAdapter == null){
            mAdapter = EditCustomerLocationAdapter(activityViewModel.visit?.location?.id).apply {
                setOnClickListener {
                    // The item is toggled in place, then the controls and list are refreshed so
                    // the buttons and checkmark follow the new selection.
                    it.isSelected = !it.isSelected
                    setItemToAdapter()
                }
            }
        }
    }

    private fun setState(){
        binding?.apply {
            // Delete replaces Add while a selection exists, so the two are never shown together.
            if (mViewModel.isOneLocationSelected()){
                tvAddLocation.visibility = View.GONE
                tvDeleteLocation.visibility = View.VISIBLE
            }else {
                tvAddLocation.visibility = View.VISIBLE
                tvDeleteLocation.visibility = View.GONE
            }

            if (mViewModel.isAllLocationSelected()){
                ivCheckmarkSelectAll.alpha = 1f
            } else {
                // The checkmark stays dimmed unless isAllLocationSelected reports every location
                // selected.
                ivCheckmarkSelectAll.alpha = 0.4f
            }

        }
    }

    private fun setItemToAdapter(){
        setState()
        mAdapter?.setItems(mViewModel.getLocations())
    }
}
