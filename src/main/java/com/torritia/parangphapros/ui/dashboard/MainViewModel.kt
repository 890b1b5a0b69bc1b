/*
 * Backs the dashboard screen by loading visits, leave plans, recent visits and broadcasts from the
 * use cases on the IO dispatcher and pushing each result into a buffered channel that the UI
 * observes as LiveData. The visit and leave loads are chained so that a visit result is emitted
 * only after a leave result arrives, and along the way they update two flags the UI reads
 * directly. It also schedules two periodic WorkManager jobs for uploads and reports whether any
 * upload item is still unsynchronized.
 */
package com.torritia.parangphapros.ui.dashboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.BroadcastDomain
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.service.worker.UploadCleanWorker
import com.torritia.parangphapros.service.worker.UploadPeriodicWorker
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val leavePlanUseCase: LeavePlanUseCase,
    private val uploadUseCase: UploadUseCase,
    private val userUseCase: UserUseCase,
    private val broadcastUseCase: BroadcastUseCase,
    @ApplicationContext context: Context
) : ViewModel() {

    var employeeId: Long = 0L

    private var _isStillVisit: Boolean = false
    val isStillVisit: Boolean
        get() = _isStillVisit

    private var _isLeaveInProgress: Boolean = false
    val isLeaveInProgress: Boolean
        get() = _isLeaveInProgress

    /**
     * receiveAsFlow hands each sent result to a single collector, and the buffer lets sends
     * continue without suspending until it fills while the LiveData is not collecting.
     */
    private val visitFlow = Channel<Resource<List<Visit>>>(Channel.BUFFERED)
    val listVisit = visitFlow.receiveAsFlow().asLiveData()

    private val recentVisitFlow = Channel<Resource<List<Visit>>>(Channel.BUFFERED)
    val listRecentVisit = recentVisitFlow.receiveAsFlow().asLiveData()

    private val _broadcast = Channel<Resource<List<BroadcastDomain>>>(Channel.BUFFERED)
    val broadcast = _broadcast.receiveAsFlow().asLiveData()

    private val workManager = WorkManager.getInstance(context)
    /**
     * Only work requests carrying this exact tag string are reported here.
     */
    internal val outputWorkInfos: LiveData<List<WorkInfo>> = workManager.getWorkInfosByTagLiveData("WORKER_TAG")

    private val _selectedFilterItem = MutableLiveData<SortFilterItem>()
    val selectedFilterItem: LiveData<SortFilterItem> = _selectedFilterItem

    var isUploading: Boolean = false

    init {
        // The dashboard starts with the filter whose id is 0 selected.
        _selectedFilterItem.value = SortFilterItem(0, "Hari ini")
    }

    fun setSelectedFilterItem(item: SortFilterItem) {
        _selectedFilterItem.value = item
    }

    // Emits each visit result after the leave list has loaded, tracking ongoing visits and leaves.
    fun getVisitAndLeaveList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // transformLatest cancels the running leave-list collection whenever the visit flow
            // emits again, so only the newest visit result is paired with leave results.
            getVisitList(token, employeeId, visitDate, isForceRefresh).transformLatest { visitResource ->
                if (visitResource is Resource.Success) {
                    val stillVisited = (visitResource.data ?: listOf()).filter { it.status == "CURRENT_VISITED" }
                    // Only a Success result updates the flag, so Loading and Error results leave
                    // the previous value in place.
                    _isStillVisit = stillVisited.isNotEmpty()
                }

                // Each leave emission re-emits the same visit resource, so a leave flow that emits
                // Loading and then Success sends one visit result to visitFlow twice.
                emitAll(getLeaveList(token, employeeId, visitDate, isForceRefresh).transform { leaveResource ->
                    if (leaveResource is Resource.Success) {
                        val leaveInProgress = (leaveResource.data ?: listOf()).filter { it.status == "IN_PROGRESS" }
                        // As with visits, only a Success result changes this flag, and the leave
                        // data itself is dropped once the flag is set.
                        _isLeaveInProgress = leaveInProgress.isNotEmpty()
                    }
                    emit(visitResource)
                })
            }.collect {
                visitFlow.send(it)
            }
        }
    }

    private suspend fun getVisitList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<Visit>>> {
        return visitUseCase.getVisitList(token, employeeId, visitDate, isForceRefresh)
    }

    suspend fun getLeaveList(
        token: String,
        employeeId: Long,
        leaveDate: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<LeavePlanDomain>>> {
        return leavePlanUseCase.getLeavePlanListFromRemote(token, employeeId, leaveDate, isForceRefresh)
    }

    fun getRecentVisitList(visitDate: String, employeeId: Long) {
        // Every call starts a new collector, so repeated calls can leave several collections
        // sending into recentVisitFlow at once.
        viewModelScope.launch(Dispatchers.IO) {
            visitUseCase.getRecentVisitList(visitDate, employeeId).collect {
                recentVisitFlow.send(it)
            }
        }
    }

    suspend fun getUser(token: String, isForceRefresh: Boolean = false): Flow<Resource<UserDomain?>> {
        return userUseCase.getUser(token, isForceRefresh)
    }

    fun startUploadCleanerWorker() {
        val diskCleanupBuilder = PeriodicWorkRequestBuilder<UploadCleanWorker>(1, TimeUnit.HOURS).build()
        // REPLACE cancels any existing work under this name, so each call reschedules the cleaner
        // and restarts its one-hour period.
        workManager.enqueueUniquePeriodicWork(
            "clean_upload_worker_name",
            ExistingPeriodicWorkPolicy.REPLACE,
            diskCleanupBuilder
        )
    }

    // start a worker
    fun startUploadPeriodicWorker() {
        val workerPeriodic = PeriodicWorkRequestBuilder<UploadPeriodicWorker>(15, TimeUnit.MINUTES).build()
        // KEEP leaves an already scheduled upload worker untouched, so repeated calls do not reset
        // its timing. Fifteen minutes is the shortest interval WorkManager allows for periodic
        // work.
        workManager.enqueueUniquePeriodicWork(
            "upload_periodic_worker_name",
            ExistingPeriodicWorkPolicy.KEEP,
            workerPeriodic
        )
    }

    fun getBroadcast(date: String) {
        viewModelScope.launch(Dispatchers.IO) {
            broadcastUseCase.getActiveBroadcastLimit(date).collect {
                _broadcast.send(it)
            }
        }
    }

    suspend fun isAllUploaded(employeeId: Long): Boolean {
        // Only the first emission is read. If it is Loading or Error, or the flow emits nothing,
        // the loop is skipped and the result stays true.
        val data = uploadUseCase.getUploadItems(employeeId).firstOrNull()
        var isAllUploaded = true
        if (data is Resource.Success) {
            // A null or empty list also counts as fully uploaded.
            val synchronized = data.data ?: listOf()
            for (item in synchronized) {
                // The loop stops at the first unsynchronized item, since one is enough to return
                // false.
                if (!item.isSynchronized()) {
                    isAllUploaded = false
                    break
                }
            }
        }

        return isAllUploaded
    }
}
