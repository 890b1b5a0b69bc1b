/*
 * Collects geofence results into the fragment. Only a Success carrying non-null data replaces
 * fragment.geofence; any other Resource state, or null data, leaves the previous value untouched.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.GeofenceDomain
import kotlinx.coroutines.flow.FlowCollector

class GeofenceCollector(private val fragment: DetailVisitFragment) :
    FlowCollector<Resource<GeofenceDomain>> {

    override suspend fun emit(value: Resource<GeofenceDomain>) {
        when (value) {
            is Resource.Success -> {
                value.data?.let {
                    fragment.geofence = it
                }
            }
            else -> {}
        }
    }

}
