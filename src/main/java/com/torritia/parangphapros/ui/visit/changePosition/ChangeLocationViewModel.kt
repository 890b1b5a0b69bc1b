/*
 * Holds the visit and location edited on the change-location screen and writes their changes to
 * local storage and, through a background job, to the server. Both the location and the visit are
 * set once, and later setters are ignored while a value is held. getLocationById streams the
 * stored location for the held code into a channel that is exposed as LiveData, and
 * updateVisitLocation copies the latest emitted value onto the visit. updateCustomerToServer first
 * records a waiting upload and then queues a unique WorkManager job whose input is the visit id,
 * token and customer fields as JSON.
 */
package com.torritia.parangphapros.ui.visit.changePosition

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ChangeLocationViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val uploadUseCase: UploadUseCase,
    private val locationUseCase: LocationUseCase,
    @ApplicationContext context: Context,
) : ViewModel() {

    private var staticLocation: LocationDomain? = null
    private var visit: Visit? = null

    /**
     * Each value sent here is received once through receiveAsFlow, and values sent before an
     * observer is active wait in the buffer.
     */
    private val customerFlow = Channel<Resource<String>>(Channel.BUFFERED)
    val customer: LiveData<Resource<String>> = customerFlow.receiveAsFlow().asLiveData()

    private val locationFlow = Channel<LocationDomain>(Channel.BUFFERED)
    val mutableLocation: LiveData<LocationDomain> = locationFlow.receiveAsFlow().asLiveData()

    private val workManager = WorkManager.getInstance(context)

    fun setLocation(loc: LocationDomain?) {
        // Only the first non-null value is kept, and passing null while nothing is set leaves room
        // for a later call to set it.
        if (staticLocation == null) {
            staticLocation = loc
        }
    }

    fun getLocation(): LocationDomain? = staticLocation

    fun getLocationById() {
        // Nothing is launched when no location is held or its code is null.
        staticLocation?.code?.let {
            viewModelScope.launch(Dispatchers.IO) {
                locationUseCase.getLocationByCode(it).collect { data ->
                    locationFlow.send(data)
                }
            }
        }
    }

    fun setVisit(visit: Visit?) {
        if (this.visit == null) {
            this.visit = visit
        }
    }

    fun getVisit(): Visit? = this.visit

    fun updateVisitLocation() {
        // The LiveData value is null until a location has been emitted to an active observer, and
        // in that case the visit's location is set to null.
        this.visit?.location = mutableLocation.value
    }

    suspend fun insertWaitingUpload(visitUpload: UploadVisitCustomerDomain) {
        withContext(Dispatchers.IO) {
            uploadUseCase.insertWaitingUpload(
                visitUpload.visit,
                visitUpload.customer,
                null,
                true
            )
        }
    }

    suspend fun updateCustomerToServer(token: String?) {
        val currentCustomer = visit?.customer
        val obj = UploadVisitCustomerDomain(
            visit,
            arrayListOf(),
            arrayListOf(),
            currentCustomer,
            emptyList(),
            null,
            null,
            null,
            null
        )
        // The waiting upload is inserted before the job is enqueued, so the record already exists
        // when the worker runs.
        insertWaitingUpload(obj)
        val request =
            OneTimeWorkRequestBuilder<UploadVisitCustomerWorker>().addTag("WORKER_TAG")
                .setInputData(createInputData(token, currentCustomer))
                .build()
        // APPEND_OR_REPLACE chains this request after pending work under the same unique name, so
        // uploads run in order, and it starts a new chain if earlier work failed or was cancelled.
        workManager.beginUniqueWork(
            "upload_customer_worker_name", ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        ).enqueue()
    }

    private fun createInputData(token: String?, customer: Customer?): Data {
        // With no customer, serializedData is null and "UPLOAD_DATA" is stored as a null string.
        val serializedData = customer?.let {
            GsonUtils.gsonParser.toJson(
                VisitCustomerWorkerData(
                    visit?.visitId,
                    token,
                    customer.customerCode,
                    customer.employeeId
                )
            )
        }
        val builder = Data.Builder()
        builder.putString("UPLOAD_DATA", serializedData)
        return builder.build()
    }

    suspend fun updateVisit() = withContext(Dispatchers.IO) {
        // Returns null without touching storage when no visit is held, and otherwise returns the
        // use case's result.
        val visit = visit ?: return@withContext null
        visitUseCase.updateVisit(visit)
    }

    suspend fun updateLocation(location: LocationDomain) {
        withContext(Dispatchers.IO) {
            locationUseCase.updateLocation(location)
        }
    }

}
