/*
 * Forwards each list emitted by the location flow into the view model's channel; send suspends
 * while the channel buffer is full.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation.viewModel

import com.torritia.parangphapros.domain.model.LocationDomain

import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(
    private val viewModel: EditCustomerAddLocationViewModel
) : FlowCollector<List<LocationDomain>> {
    override suspend fun emit(value: List<LocationDomain>) {
        viewModel.locationFlow.send(value)
    }
}
