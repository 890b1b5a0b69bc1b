/*
 * Drives the final step of a new-customer visit. It stores the visit and a history record of the
 * check-in location, then queues the visit for upload in two ways. One is a waiting-upload record
 * kept by the upload use case. The other is a WorkManager job that receives the token and
 * identifiers as one JSON string. The only state held is the WorkManager instance, created once
 * from the application context.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer.result

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ResultViewModel
    @Inject
    constructor(
        private val visitUseCase: VisitUseCase,
        private val historyUseCase: HistoryUseCase,
        private val uploadUseCase: UploadUseCase,
        private val applicationSettingsUseCase: ApplicationSettingsUseCase,
        @ApplicationContext context: Context,
    ) : ViewModel() {
        // The application context is used rather than an activity, so the instance does not tie
        // the ViewModel to a screen lifecycle.
        private val workManager = WorkManager.getInstance(context)

        suspend fun addVisit(visit: Visit) = visitUseCase.addVisit(visit)

        suspend fun getGeofence(token: String): Flow<Resource<GeofenceDomain>> = applicationSettingsUseCase.getGeofence(token)

        suspend fun updateVisit(visit: Visit) {
            visitUseCase.updateVisit(visit)
        }

        // radiusInMeter defaults to 0 when the caller has no geofence radius to record.
        suspend fun insertHistory(
            visit: Visit,
            currentLocation: Location?,
            radiusInMeter: Long = 0L,
        ) {
            // New history record, not yet synchronized; the timestamp is taken now. The visit's
            // stored location and the current device location are kept side by side, and either
            // may be null.
            val history =
                History(
                    null,
                    visit.visitId,
                    DateUtils.getCurrentDateTimeAsString(),
                    null,
                    visit.location?.latitude,
                    visit.location?.longitude,
                    currentLocation?.latitude,
                    currentLocation?.longitude,
                    radiusInMeter,
                    visit.okCheckInRadius,
                    isSynchronize = false,
                )
            // The visit is passed along with the history so the use case can relate the record to
            // it.
            historyUseCase.insert(history, visit)
        }

        // The customer here is read from visitUpload.visit, whereas createInputData reads
        // visitUpload.customer, so the two may differ if those objects differ.
        suspend fun insertWaitingUpload(visitUpload: UploadVisitCustomerDomain) {
            uploadUseCase.insertWaitingUpload(
                visitUpload.visit,
                visitUpload.visit?.customer,
                null,
                true,
            )
        }

        fun uploadVisitInBackground(
            token: String,
            visitUpload: UploadVisitCustomerDomain,
        ) {
            // The tag lets other code query or cancel every job created here as a group.
            val uploadNewWorkRequest =
                OneTimeWorkRequest
                    .Builder(UploadVisitCustomerWorker::class.java)
                    .addTag("WORKER_TAG")
                    .setInputData(createInputData(token, visitUpload))
                    .build()

            // Under APPEND_OR_REPLACE, a request enqueued while an earlier one with this name is
            // pending is appended and runs after it, so uploads go one at a time. If the existing
            // chain has failed or been cancelled, it is replaced instead of blocking the new
            // request.
            workManager
                .beginUniqueWork(
                    "upload_new_worker_name",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    uploadNewWorkRequest,
                ).enqueue()
        }

        // Packs everything under the single key UPLOAD_DATA as JSON, and the worker must read that
        // same key. Missing values are filled in: a null customer code becomes "", a null
        // employeeId becomes 0L, and visitId stays null if the visit is absent. WorkManager limits
        // Data to 10240 bytes, so the payload must stay small.
        private fun createInputData(
            token: String,
            uploadVisit: UploadVisitCustomerDomain,
        ): androidx.work.Data {
            return Data.Builder().putString(
                "UPLOAD_DATA",
                GsonUtils.gsonParser.toJson(
                    VisitCustomerWorkerData(
                        uploadVisit.visit?.visitId,
                        token,
                        uploadVisit.customer?.customerCode.orEmpty(),
                        uploadVisit.customer?.employeeId ?: 0L,
                    ),
                ),
            ).build()
        }
    }
