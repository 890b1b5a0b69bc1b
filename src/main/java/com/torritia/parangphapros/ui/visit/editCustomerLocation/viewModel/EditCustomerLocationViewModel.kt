/*
 * Holds the selection state behind the location list. setLocations wraps each location in an
 * unselected model keyed by id. The adapter gets these same model objects through getLocations.
 * The selection checks and the select-all toggle skip the visit's own location, and
 * getNonDeleteLocation returns the locations left unselected.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel

import androidx.lifecycle.ViewModel

import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.ui.visit.editCustomerLocation.model.LocationWithCheckmarkModel

class EditCustomerLocationViewModel : ViewModel() {
    private var visitLocationId: Long? = null
    /**
     * Keyed by id, so a duplicate id keeps only the last location, and getLocations follows hash
     * order, not input order.
     */
    private val locations = hashMapOf<Long, LocationWithCheckmarkModel>()

    fun setLocations(items: List<LocationDomain>) {
        locations.clear()
        items.forEach {
            locations[it.id] = LocationWithCheckmarkModel(it)
        }
    }

    /**
     * Only the first non-null id is kept; later calls are ignored, and setLocations does not reset
     * it.
     */
    fun setVisitLocationId(id: Long?) {
        if (visitLocationId == null) {
            visitLocationId = id
        }
    }

    fun getLocations(): List<LocationWithCheckmarkModel> {
        return locations.values.toList()
    }

    fun getNonDeleteLocation(): List<LocationDomain> {
        return locations.values.toList().filter { !it.isSelected }.map { it.location }
    }

    fun isOneLocationSelected(): Boolean {
        return locations.values.toList().any {
            val id = visitLocationId
            val locationId = it.location.id
            it.isSelected && (id == null || locationId != id)
        }
    }

    // The visit's own location is ignored
    fun isAllLocationSelected(): Boolean {
        return locations.values.toList().all {
            val id = visitLocationId
            val locationId = it.location.id
            it.isSelected || (id != null && locationId == id)
        }
    }

    /**
     * Example: visit id 2, locations 1, 2 and 3, with 1 and 3 selected. All count as selected, so
     * 1 and 3 are cleared. If only 1 were selected, 1 and 3 would become selected. An empty map
     * counts as all selected.
     */
    fun updateLocationsState() {
        if (isAllLocationSelected()) {
            setState(false)
        } else {
            setState(true)
        }
    }

    private fun setState(isSelected: Boolean) {
        locations.values.toList().forEach {
            val id = visitLocationId
            val locationId = it.location.id
            if (id == null || locationId != id) {
                it.isSelected = isSelected
            }
        }
    }
}
