/*
 * Holds the visit being edited and loads the locations whose codes appear on its customer,
 * delivering them through a buffered channel exposed as LiveData.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChangeLocationBottomSheetViewModel @Inject constructor(
    private val locationUseCase: LocationUseCase,
) : ViewModel() {

    // Only the first assigned visit is kept
    var visit: Visit? = null
        set(value) {
            // Once the field is non-null, later assignments are ignored, so the visit cannot be
            // replaced or cleared.
            if (field == null) field = value
        }

    private val locationFlow = Channel<List<LocationDomain>>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each list to a single collector only, and asLiveData collects while the
     * LiveData is observed.
     */
    val listLocation: LiveData<List<LocationDomain>> = locationFlow.receiveAsFlow().asLiveData()

    fun getVisitAsJson(): String? = visit?.let { GsonUtils.gsonParser.toJson(it) }

    fun getCustomerLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a visit, customer or location list, the use case receives an empty list of
            // codes.
            val location = visit?.customer?.locations?.map { it.code } ?: emptyList()
            locationUseCase.getLocationByCodes(location).collect { locationFlow.send(it) }
        }
    }
}
