/*
 * Settles a visit the user left without checking out. It loads the visit's pending upload record
 * and validates it. A valid visit is closed and handed to a background upload worker. Any other
 * result rolls the visit back from a saved temporary copy. Both paths switch their database and
 * datastore work onto the IO dispatcher.
 */
package com.torritia.parangphapros.ui.visit.checkin

import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.enumeration.VisitValidationStatus
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import com.torritia.parangphapros.domain.usecase.tempVisit.TempVisitUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitValidatorUseCase
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker
import com.torritia.parangphapros.utils.TotalUploadHolder
import com.torritia.parangphapros.utils.UploadCounter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

/**
 * A single instance holds the one WorkManager handle that every checkout uses to schedule uploads.
 */
@Singleton
class CheckOutHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uploadUseCase: UploadUseCase,
    private val visitUseCase: VisitUseCase,
    private val userUseCase: UserUseCase,
    private val visitValidatorUseCase: VisitValidatorUseCase,
    private val historyUseCase: HistoryUseCase,
    private val tempVisitUseCase: TempVisitUseCase
){

    private val workManager = WorkManager.getInstance(context)

    /**
     * Returns silently when no upload record matches, or when the emitted data is not an
     * UploadVisitCustomerDomain.
     */
    suspend fun validateAndHandleForgotCheckOutVisit(currVisit: Visit, date: String) {
        val user = withContext(IO) {
            userUseCase.getUser()
        }
        // When no user is stored, the lookup uses employee id 0.
        val visit = uploadUseCase.getUploadItemByVisitCustomerId(
            visitId = currVisit.visitId,
            customerCode = currVisit.customer.customerCode,
            employeeId = user?.employeeId ?: 0,
            date
        ).flowOn(IO).firstOrNull()?.data as? UploadVisitCustomerDomain ?: return

        val validationStatus = withContext(IO) {
            visitValidatorUseCase.validateVisit(visit)
        }
        // Every status other than VALID leads to a revert, not only an outright failure.
        if (validationStatus != VisitValidationStatus.VALID) revertVisit(visit)
        else checkOutVisit(visit)
    }

    // Check out visit and appended
    // A data to upload.
    private suspend fun checkOutVisit(uploadVisit: UploadVisitCustomerDomain){
        // Replaces the image list with only those images whose statusUpload is not "uploading".
        uploadVisit.images = uploadVisit.images.filter { it.statusUpload != "uploading" }
        val currentVisit = uploadVisit.visit ?: return
        // The checkout time is the end of the visit's own date, not the current time.
        val checkoutDate = DateUtils.getEndDateTimeOfZonedDateTimeByDate(currentVisit.visitDate)
        val checkoutStringDate = checkoutDate.toString( "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        // Set a check out time to current visit
        currentVisit.endVisitTime = checkoutStringDate
        currentVisit.status = "VISITED"
        // Each history gets the same end time and is saved one by one, each in its own IO context.
        currentVisit.histories.forEach { history ->
            history.endVisitTime = checkoutStringDate
            withContext(IO) {
                historyUseCase.update(history)
            }
        }


        // Calculate total data to upload
        val customer = uploadVisit.customer!!
        // The signature and photo documentation are passed to the counter as extra data beyond the
        // customer and visit.
        val countUpload = UploadCounter.countUpload(
            customer,
            uploadVisit.visit,
            addImageData = uploadVisit.documentationSignature,
            addPhotoData = uploadVisit.documentationPhoto
        )

        // The elvis operator binds looser than +, so a null total becomes 0 + countUpload. For
        // example, null with a count of 5 gives 5, and a total of 3 gives 8.
        TotalUploadHolder.totalUpload = TotalUploadHolder.totalUpload?.plus(countUpload)
            ?: 0  + countUpload

        // The visit is saved with its end time before it is queued as waiting upload, and the
        // worker is created last.
        withContext(IO) {
            // Update current visit with checkout time
            visitUseCase.updateVisit(currentVisit)
            // SAVE as visit waiting upload
            // And upload data using worker
            uploadUseCase.insertWaitingUpload(currentVisit, customer, null, isNewQueue = true)
            // Only the first preferences snapshot emitted by the datastore is read for the token.
            val token = context.datastore.data.firstOrNull()?.get(DataStoreUtils.TOKEN) ?: ""
            UploadVisitCustomerWorker.createWorker(
                workManager,
                createInputData(token, uploadVisit)
            )
        }
    }

    private fun createInputData(
        token: String,
        visitUpload: UploadVisitCustomerDomain
    ): Data {
        // A missing customer gives an empty customer code and employee id 0L, and visitId stays
        // null when the visit is absent.
        val data = VisitCustomerWorkerData(
            visitId = visitUpload.visit?.visitId,
            token = token,
            customerCode = visitUpload.customer?.customerCode ?: "",
            employeeId = visitUpload.customer?.employeeId ?: 0L
        )
        val strData = GsonUtils.gsonParser.toJson(data)
        // The worker input carries the whole payload as one JSON string under the key
        // "UPLOAD_DATA".
        return Data.Builder().putString(
            "UPLOAD_DATA", strData
        ).build()
    }

    private suspend fun revertVisit(uploadVisit: UploadVisitCustomerDomain) {
        val currentVisit = uploadVisit.visit ?: return
        // The temporary record holds the visit and its upload data as they were before this visit
        // was changed.
        val tempVisit = tempVisitUseCase.getTempVisitByVisitId(currentVisit.visitId)
        val oldVisit = tempVisit?.visit
        val oldVisitUpload = tempVisit?.visitUpload
        withContext(IO) {
            // Without a saved temporary copy nothing is reverted, and the temporary record and
            // history are left in place.
            oldVisit?.let { visit ->
                visitUseCase.revertVisit(visit, oldVisitUpload as RetryUploadVisitCustomerDomain?)
                // History is removed by the saved visit's id, while the temporary record below is
                // deleted by the current visit's id.
                historyUseCase.deleteCurrentVisitHistory(visit.visitId)
                tempVisitUseCase.delete(currentVisit.visitId)
            }
        }
    }

}
