/*
 * Reports each geofence Resource to LoadingViewModel.setProgress, together with getGeofenceJob and
 * the caller's tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.GeofenceDomain
import kotlinx.coroutines.flow.FlowCollector

class GeofenceCollector(
    private val viewModel: LoadingViewModel,
    private val tag:String
): FlowCollector<Resource<GeofenceDomain>> {
    override suspend fun emit(value: Resource<GeofenceDomain>) {
        // Each Resource carries a single GeofenceDomain rather than a list, and the block passed
        // to setProgress does nothing.
        viewModel.setProgress(value,viewModel.getGeofenceJob, tag = tag){

        }
    }

}
