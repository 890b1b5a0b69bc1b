/*
 * Reports each location-list Resource to LoadingViewModel.setProgress with getLocationJob and the
 * tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LocationDomain
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(
    private val viewModel: LoadingViewModel,
    private val tag:String
): FlowCollector<Resource<List<LocationDomain>>> {
    override suspend fun emit(value: Resource<List<LocationDomain>>) {
        // Its block is empty, so this load starts nothing after it.
        viewModel.setProgress(value,viewModel.getLocationJob, tag = tag){

        }
    }

}
