/*
 * Supplies location rows to the shared filter bottom sheet: each row shows the location's name,
 * and a row counts as selected only when its id equals the id of the location last passed to
 * setVisitLocation.
 */
package com.torritia.parangphapros.ui.visit.changePosition.adapter

import com.torritia.parangphapros.databinding.ItemFilterSortBinding
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.ui.visit.BaseFilterBottomSheetAdapter

class ChangeLocationBottomSheetAdapter : BaseFilterBottomSheetAdapter<LocationDomain>() {

    private var selectedLocation: LocationDomain? = null

    fun setDisableCheckmarkIcon(disableCheckmark: Boolean) {
        this.disableCheckmark = disableCheckmark
    }

    fun setVisitLocation(visitLocation: LocationDomain?) {
        selectedLocation = visitLocation
    }

    override fun bindItemToView(binding: ItemFilterSortBinding, data: LocationDomain) {
        binding.tvItem.text = data.name
    }

    override fun isItemSelected(data: LocationDomain, position: Int): Boolean {
        // With no location set, every row reports unselected.
        return selectedLocation?.let {
            it.id == data.id
        } ?: false
    }
}
