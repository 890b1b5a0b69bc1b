/*
 * Loads one leave plan together with its documentation, pushes the combined result to the UI, and
 * queues the plan for upload. getLeaveById reads the plan by leaveId and re-sends it through a
 * buffered channel each time its documentation flow emits. Each documentation emission also
 * refreshes the photo and signature validity flags before the plan is sent. Uploads go through
 * WorkManager as one chain under a fixed unique name.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase
import com.torritia.parangphapros.domain.usecase.documentationLeave.DocumentationLeaveUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.service.model.LeaveWorkerData
import com.torritia.parangphapros.service.worker.UploadLeaveWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest

class CheckInLeaveViewModel @Inject constructor(
    private val leavePlanUseCase: LeavePlanUseCase,
    private val uploadUseCase: UploadUseCase,
    private val documentationLeaveUseCase: DocumentationLeaveUseCase,
    private val absentUseCase: AbsentUseCase,
    @ApplicationContext context: Context
) :  ViewModel() {

    /**
     * Must be set before getLeaveById runs, because the query captures its value at that moment;
     * left at 0 it queries id 0.
     */
    var leaveId: Long = 0
    /**
     * The buffered channel holds plans until they are collected, and receiveAsFlow gives each plan
     * to only one collector.
     */
    private val _leave = Channel<LeavePlanDomain>(Channel.BUFFERED)
    val leave = _leave.receiveAsFlow().asLiveData()

    var leaveDocumentation: DocumentationDomain? = null
    /**
     * Both flags stay true until documentation arrives, so a plan with no documentation counts as
     * valid.
     */
    var isSignatureValid: Boolean = true
    var isDocumentPhotoValid: Boolean = true
    private val workManager: WorkManager = WorkManager.getInstance(context)
    var isAbsentLeave = false

    fun getLeaveById()
    {
        viewModelScope.launch(Dispatchers.IO) {
            // transformLatest cancels the running documentation flow whenever a newer plan
            // arrives, so the flags and emissions always follow the latest plan.
            leavePlanUseCase.getLeavePlanById(leaveId)
                .transformLatest { data ->
                    // Re-emit the leave plan each time its documentation changes, after refreshing validation
                    emitAll(documentationLeaveUseCase.getDocumentationByLeaveId(leaveId)
                        .map { doc ->
                            leaveDocumentation = doc
                            // The flags are updated before the plan is sent, so an observer
                            // reading them on receipt sees values that match this documentation.
                            setDocValidation()
                            data
                        }
                    )
                }.collect {
                    _leave.send(it)
                }
        }
    }

    private fun setDocValidation(){
        leaveDocumentation?.let { checkDocumentationValidity(it) }
    }

    suspend fun insertWaitingUpload(leavePlan: LeavePlanDomain?) = withContext(Dispatchers.IO){
        uploadUseCase.insertWaitingUpload(null, null, leavePlan, true)
    }

    suspend fun updateLeave(leavePlan: LeavePlanDomain) {
        leavePlanUseCase.updateLeavePlan(leavePlan)
    }

    fun uploadLeaveInBackground(token: String, leavePlan: LeavePlanDomain) {

        val uploadWorkRequest =
            OneTimeWorkRequestBuilder<UploadLeaveWorker>()
                .addTag("WORKER_TAG")
                .setInputData(createInputData(token, leavePlan))
                .build()

        // APPEND_OR_REPLACE adds this request after any pending upload with the same name. If the
        // earlier work failed or was cancelled, it starts a new chain instead.
        workManager
            .beginUniqueWork(
                "upload_worker_name",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                uploadWorkRequest
            )
            .enqueue()
    }

    private fun createInputData(token: String, leavePlan: LeavePlanDomain): Data {
        // Only the plan id, token and employee id are serialized, so the worker must reload the
        // full plan itself.
        val leaveJson = LeaveWorkerData(leavePlan.id, token, leavePlan.employeeId)
        val s = GsonUtils.gsonParser.toJson(leaveJson)
        return Data.Builder().putString("UPLOAD_DATA", s).build()
    }

    private fun checkDocumentationValidity(documentation: DocumentationDomain) {
        // For example, if a photo is required and missing, this gives false. If no photo is
        // required, it gives true whether or not a photo exists.
        isDocumentPhotoValid =
            !documentation.isPhotoRequired || documentation.photo != null
        isSignatureValid =
            !documentation.isSignatureRequired || documentation.signature != null
    }

    suspend fun updateAbsentDateIsDoneByDate(
        date: String,
        isDone: Boolean
    ) = withContext(Dispatchers.IO){
        absentUseCase.updateAbsentDateIsDoneByDate(
            date,
            isDone
        )
    }
}
