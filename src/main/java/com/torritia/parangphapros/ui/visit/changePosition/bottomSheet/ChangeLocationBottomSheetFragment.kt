/*
 * Shows a bottom sheet listing the locations of a visit's customer and lets the user pick one. On
 * view creation it expands the sheet, starts observing the view model's location list, restores
 * the visit from a JSON argument, and then asks the view model to load the locations. Each emitted
 * list replaces the local copy and rebuilds the adapter. A tap writes the chosen location into the
 * visit and then calls the overridable onItemClick hook.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentVisitBottomSheetBinding
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.ui.visit.BaseFilterBottomSheetAdapter
import com.torritia.parangphapros.ui.visit.changePosition.adapter.ChangeLocationBottomSheetAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ChangeLocationBottomSheetFragment : Hilt_ChangeLocationBottomSheetFragment() {
    companion object {
        /**
         * Argument key holding the visit serialized as JSON by Gson.
         */
        const val VISIT = "VISIT"
    }

    /**
     * Copy of the latest emitted list, cleared and refilled on each emission rather than appended
     * to.
     */
    private val customerLocations = ArrayList<LocationDomain>()

    private var bottomSheetAdapter: ChangeLocationBottomSheetAdapter? = null

    private lateinit var binding: FragmentVisitBottomSheetBinding
    protected val changeLocationBottomSheetViewModel: ChangeLocationBottomSheetViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below is skipped when the fragment has no activity. The visit must be set
        // before getCustomerLocation, because the load reads it to pick the location codes.
        activity?.run {
            (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            subscribeToObserver()

            // A missing or blank argument leaves the visit null, and the view model setter ignores
            // this assignment if a visit is already held, for example after the view is recreated.
            arguments?.getString(VISIT)?.run {
                if (this.isNotBlank()) changeLocationBottomSheetViewModel.visit =
                    GsonUtils.gsonParser.fromJson(this, Visit::class.java)
            }

            changeLocationBottomSheetViewModel.getCustomerLocation()
        }
    }

    open fun onItemClick(item: LocationDomain) {
    }

    private fun setContent() {
        bottomSheetAdapter = ChangeLocationBottomSheetAdapter().apply {
            // With no visit, the checkmark is disabled and a tap stores nothing, but onItemClick
            // still runs.
            setDisableCheckmarkIcon(changeLocationBottomSheetViewModel.visit == null)
            setVisitLocation(changeLocationBottomSheetViewModel.visit?.location)
            setItemClickListener(object : BaseFilterBottomSheetAdapter.OnItemClickListener<LocationDomain> {
                override fun onClick(item: LocationDomain, position: Int) {
                    changeLocationBottomSheetViewModel.visit?.location = item
                    onItemClick(item)
                }
            })
        }

        binding.run {
            tvTitle.text = "Lokasi Kunjungan Saat Ini"
            rvItem.run {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = bottomSheetAdapter
            }

            bottomSheetAdapter?.setListItem(customerLocations)
        }
    }

    private fun subscribeToObserver() {
        // Tied to the view lifecycle, so it must be registered after onCreateView, and each
        // emission builds a fresh adapter.
        changeLocationBottomSheetViewModel.listLocation.observe(viewLifecycleOwner) {
            customerLocations.run {
                clear()
                addAll(it)
            }
            setContent()
        }
    }
}
