/*
 * Holds the state of the visit detail screen: it loads one visit by id for a given date and
 * publishes each result through LiveData. It also records check-in history entries and passes
 * geofence lookups and visit inserts to the use cases. The default date is today in the device
 * time zone, formatted yyyy-MM-dd. Loading runs on the IO dispatcher inside viewModelScope, so
 * collection ends when the view model is cleared.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DetailVisitViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val historyUseCase: HistoryUseCase,
    private val applicationSettingsUseCase: ApplicationSettingsUseCase,
) : ViewModel() {
    /**
     * Posted from a background coroutine, so it uses postValue rather than setValue.
     */
    private val _visit = MutableLiveData<Resource<Visit>>()
    val visit: LiveData<Resource<Visit>> = _visit

    /**
     * Set once when the view model is created and not recomputed later. A screen left open past
     * midnight keeps the earlier date.
     */
    var visitDate: String

    init {
        val today = DateUtils.getCurrentDateTime()
            .withZoneSameInstant(ZoneId.systemDefault())
        visitDate = today.toString("yyyy-MM-dd")
    }

    suspend fun getGeofence(token: String): Flow<Resource<GeofenceDomain>> =
        applicationSettingsUseCase.getGeofence(token)

    fun getVisitById(visitId: Long, state: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The "Esok Hari" tab lists tomorrow's visits
            val date = if (state == "Esok Hari") DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                .plusDays(1).toString("yyyy-MM-dd")
            else visitDate
            val visit = visitUseCase.getVisitById(visitId, date)
            // Every emission of the flow, such as loading, success or error, replaces the current
            // value.
            visit.collect { _visit.postValue(it) }
        }
    }

    /**
     * Builds an unsynchronized History stamped with the current time. A null visit location or
     * currentLocation leaves the matching coordinates null, and the radius defaults to 0.
     */
    suspend fun insertHistory(visit: Visit, currentLocation: Location?, radiusInMeter: Long = 0L) {
        withContext(Dispatchers.IO) {
            historyUseCase.insert(
                History(
                    null,
                    visit.visitId,
                    DateUtils.getCurrentDateTimeAsString(),
                    null,
                    radiusToleranceInMeters = radiusInMeter,
                    customerLatitude = visit.location?.latitude,
                    customerLongitude = visit.location?.longitude,
                    checkInLatitude = currentLocation?.latitude,
                    checkInLongitude = currentLocation?.longitude,
                    okCheckInRadius = visit.okCheckInRadius,
                    isSynchronize = false
                ),
                visit
            )
        }
    }

    /**
     * Returns a cold flow, so nothing is inserted until the caller collects it.
     */
    suspend fun addVisit(visit: Visit): Flow<Long> = visitUseCase.addVisit(visit)
}
