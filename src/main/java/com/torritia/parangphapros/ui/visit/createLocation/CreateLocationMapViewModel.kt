/*
 * Saves a location that was assigned elsewhere through the use case; createNewLocation does
 * nothing while location is null.
 */
package com.torritia.parangphapros.ui.visit.createLocation

import androidx.lifecycle.ViewModel

import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase

import javax.inject.Inject

class CreateLocationMapViewModel @Inject constructor(
    private val locationUseCase: LocationUseCase
) : ViewModel() {
    var location: LocationDomain? = null

    suspend fun createNewLocation() {
        location?.let { locationUseCase.createNewLocation(it) }
    }
}
