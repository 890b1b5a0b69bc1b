/*
 * Backs the visit check-in screen by loading a visit's history, upload data and documentation for
 * one day, recording whether the documentation photo and signature are complete, and queuing the
 * visit upload as background work. The `date` string is computed once when the view model is
 * created, and both history and visit lookups use it. History results pass from a buffered channel
 * into the `history` LiveData. `isCustomerNoEdit`, `isDocumentPhotoValid` and `isSignatureValid`
 * hold their defaults until `getCustomerEditSetting` and `setDocValidation` have run, so callers
 * must run those first.
 */
package com.torritia.parangphapros.ui.visit.checkin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.WorkManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.enumeration.VisitValidationStatus
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.UploadDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.documentation.DocumentationUseCase
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitValidatorUseCase
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.service.model.VisitCustomerWorkerData
import com.torritia.parangphapros.service.worker.UploadVisitCustomerWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CheckInViewModel @Inject constructor(
    private val uploadUseCase: UploadUseCase,
    private val historyUseCase: HistoryUseCase,
    private val visitUseCase: VisitUseCase,
    private val applicationSettingUseCase: ApplicationSettingsUseCase,
    private val documentationUseCase: DocumentationUseCase,
    private val visitValidatorUseCase: VisitValidatorUseCase,
    @ApplicationContext context: Context,
) : ViewModel() {

    /**
     * Stays false until `getCustomerEditSetting` finishes, and also when the setting is missing or
     * inactive.
     */
    var isCustomerNoEdit = false
    /**
     * The buffer lets `getHistoryByDate` send without waiting for an observer. `receiveAsFlow`
     * hands each item to a single collector, so only the `history` LiveData consumes them.
     */
    private val historyFlow = Channel<Resource<List<History>>>(Channel.BUFFERED)
    val history: LiveData<Resource<List<History>>> =
        historyFlow.receiveAsFlow().asLiveData()

    private val workManager= WorkManager.getInstance(context)

    /**
     * Both flags start true, and a null documentation passed to `setDocValidation` leaves them
     * unchanged.
     */
    var isSignatureValid: Boolean = true
    var isDocumentPhotoValid: Boolean = true

    /**
     * The date is fixed at construction in the system zone, for example "2024-03-05". A view model
     * that lives past midnight keeps querying the earlier day.
     */
    var date = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneOffset.systemDefault()).toString("yyyy-MM-dd")

    /**
     * Each call launches another collector that feeds the same channel, and it is cancelled when
     * `viewModelScope` ends.
     */
    fun getHistoryByDate(visitId:Long) =  viewModelScope.launch{
        historyUseCase.getHistoryByDate(visitId,date).collect{
            historyFlow.send(it)
        }
    }

    suspend fun getVisitByIdWithDeletedImage(visitId: Long): kotlinx.coroutines.flow.Flow<Resource<UploadDomain>>{
        return visitUseCase.getVisitByIdWithDeletedImage(visitId,date)
    }

    suspend fun getDocumentationValidation(visitId: Long): kotlinx.coroutines.flow.Flow<DocumentationDomain> {
        return documentationUseCase.getDocumentationByVisitId(visitId)
    }

    fun setDocValidation(doc: DocumentationDomain?) {
        doc?.let { checkDocumentationValidity(it) }
    }

    /**
     * A requirement that is off always passes. If a photo is required and `photo` is null,
     * `isDocumentPhotoValid` becomes false. If a signature is not required, `isSignatureValid` is
     * true even when `signature` is null.
     */
    private fun checkDocumentationValidity(doc: DocumentationDomain){
        val validatePhoto = if (doc.isPhotoRequired){
            doc.photo != null
        } else {
            true
        }
        val validateSign = if (doc.isSignatureRequired){
            doc.signature != null
        } else {
            true
        }
        isDocumentPhotoValid = validatePhoto
        isSignatureValid = validateSign
    }

    suspend fun updateHistory(history: History) {
        // The caller suspends until the update finishes on the IO dispatcher.
        withContext(Dispatchers.IO) {
            historyUseCase.update(history)
        }
    }

    suspend fun updateHistoryEndVisitTime(endTime: String) {
        withContext(Dispatchers.IO) {
            historyUseCase.updateEndVisitTime(endTime)
        }
    }

    /**
     * Reloads the visit's documentation photo and signature into the upload, so documentation
     * taken or removed after the visit was opened is what gets counted and sent at check-out.
     */
    suspend fun updateVisitDocumentation(visitUpload: UploadVisitCustomerDomain) {
        // Without a visit or visit id, the upload is left untouched.
        val visitId = visitUpload.visit?.visitId ?: return
        // Only the first emission is read. An empty flow leaves the existing photo and signature
        // in place.
        documentationUseCase.getDocumentationByVisitId(visitId).firstOrNull()?.let { documentation ->
            visitUpload.documentationPhoto = documentation.photo
            visitUpload.documentationSignature = documentation.signature
        }
    }

    /**
     * The update is fire-and-forget, and the returned Job is the only way to wait for it.
     */
    fun updateVisit(visit:Visit) = viewModelScope.launch {
        visitUseCase.updateVisit(visit)
    }

    fun insertWaitingUpload(visitUpload: UploadVisitCustomerDomain) = viewModelScope.launch(Dispatchers.IO) {
        val visit = visitUpload.visit
        // The customer is taken from the visit, not from `visitUpload.customer`, which is the one
        // `createInputData` uses.
        val customer = visitUpload.visit?.customer
        uploadUseCase.insertWaitingUpload(visit,customer,null,true)
    }

    fun uploadVisitInBackground(token: String,visitUpload: UploadVisitCustomerDomain) {
        // Images that are already being uploaded are left out of this upload
        visitUpload.images = visitUpload.images.filter { imageDomain -> imageDomain.statusUpload != "uploading" }
        // The worker receives only the JSON built in `createInputData`, not the filtered upload
        // object.
        UploadVisitCustomerWorker.createWorker(workManager,createInputData(token,visitUpload))
    }

    private fun createInputData(token: String,visitUpload: UploadVisitCustomerDomain): Data {
        // A missing customer becomes an empty code and employee id 0, while the visit id may stay
        // null.
        val data = VisitCustomerWorkerData(
            visitUpload.visit?.visitId,
            token,
            visitUpload.customer?.customerCode ?: "",
            visitUpload.customer?.employeeId ?: 0L
        )
        // The worker data is serialised to one JSON string and stored under the "UPLOAD_DATA" key.
        val dataString = GsonUtils.gsonParser.toJson(data)
        val inputData = Data.Builder()
            .putString("UPLOAD_DATA",dataString)
            .build()

        return inputData
    }

    suspend fun getCustomerEditSetting() {
        withContext(Dispatchers.IO) {
            // Only the first emission is checked. Anything other than a `Success` with non-null
            // data and `active` true sets the flag to false.
            val setting = applicationSettingUseCase.getApplicationSettingByName("FTGL_CUSTOMER_NO_EDIT").firstOrNull()
            isCustomerNoEdit = (setting as? Resource.Success)?.data?.active ?: false
        }
    }

    suspend fun validateVisit(uploadVisit: UploadVisitCustomerDomain): VisitValidationStatus {
        // Validation runs on the IO dispatcher, and its status is returned unchanged.
        return withContext(Dispatchers.IO) {
            return@withContext visitValidatorUseCase.validateVisit(uploadVisit)
        }
    }
}
