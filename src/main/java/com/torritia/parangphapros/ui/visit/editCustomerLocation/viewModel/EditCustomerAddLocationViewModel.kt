/*
 * Loads locations by code and publishes them as LiveData. setCodes stores the codes of the given
 * locations. getLocationFilteredByIds then queries the use case with those codes on the IO
 * dispatcher and sends each emitted list through LocationCollector into a buffered channel, which
 * locations reads.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EditCustomerAddLocationViewModel @Inject constructor(
    private val locationUseCase: LocationUseCase
) : ViewModel() {
    private val codes = arrayListOf<String>()

    /**
     * This is internal so LocationCollector can send into it. The buffer holds lists until the
     * LiveData is collecting.
     */
    internal val locationFlow = Channel<List<LocationDomain>>(Channel.BUFFERED)
    val locations: LiveData<List<LocationDomain>> = locationFlow.receiveAsFlow().asLiveData()

    fun setCodes(locations: List<LocationDomain>) {
        this.codes.clear()
        this.codes.addAll(locations.map { it.code })
    }

    /**
     * Call setCodes first; otherwise an empty code list is passed to the use case.
     */
    fun getLocationFilteredByIds() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = locationUseCase.getLocationFilteredByCodes(codes)
            result.collect(LocationCollector(this@EditCustomerAddLocationViewModel))
        }
    }
}
