/*
 * Runs a loading screen that logs in, fetches the user and then starts many downloads at once,
 * reporting one shared percentage through progress. Each download runs as its own coroutine on the
 * IO dispatcher. Its Job is stored in a field, and its flow is handed to a collector object that
 * receives this view model. Collectors report back through setProgress, which counts finished
 * steps under a mutex and applies each update on the main thread through ProgressUpdate. The
 * token, employee id and credentials come from loadingHelper, and isForceRefresh is passed to the
 * use cases. The leave and visit downloads wait for the location and survey jobs before they
 * start.
 */
package com.torritia.parangphapros.ui.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.broadcast.BroadcastUseCase
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase
import com.torritia.parangphapros.domain.usecase.holiday.HolidayUseCase
import com.torritia.parangphapros.domain.usecase.leave.LeaveUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.location.LocationUseCase
import com.torritia.parangphapros.domain.usecase.login.LoginUseCase
import com.torritia.parangphapros.domain.usecase.product.ProductUseCase
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase
import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString
import java.time.ZoneId
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LoadingViewModel @Inject constructor(
    internal val loadingHelper: LoadingHelper,
    private val loginUseCase: LoginUseCase,
    private val userUseCase: UserUseCase,
    private val visitUseCase: VisitUseCase,
    private val applicationSettingsUseCase: ApplicationSettingsUseCase,
    private val channelUseCase: ChannelUseCase,
    private val customerCategoryUseCase: CustomerCategoryUseCase,
    private val absentUseCase: AbsentUseCase,
    private val salesmanSupportingFilesUseCase: SalesmanSupportingFilesUseCase,
    private val locationUseCase: LocationUseCase,
    private val leavePlanUseCase: LeavePlanUseCase,
    private val leaveUseCase: LeaveUseCase,
    private val productUseCase: ProductUseCase,
    private val broadcastUseCase: BroadcastUseCase,
    private val holidayUseCase: HolidayUseCase,
    private val surveyUseCase: SurveyUseCase
) : ViewModel() {
    /**
     * One handle per download step, visible to collectors in the module. Each starter overwrites
     * its field every time it runs, so only the most recent launch of a step can be joined or
     * passed on.
     */
    internal var getUserJob: Job? = null
    internal var getVisitDataJob: Job? = null
    internal var getLeavePlanJob: Job? = null
    internal var getTomorrowLeavePlanJob: Job? = null
    internal var getNooRestrictionJob: Job? = null
    internal var getAttachmentFieldJob: Job? = null
    internal var getDocumentationRuleJob: Job? = null
    internal var getChannelJob: Job? = null
    internal var getCustomerCategoryJob: Job? = null
    internal var getGeofenceJob: Job? = null
    internal var getApplicationSettingJob: Job? = null
    internal var getAbsentReasonJob: Job? = null
    internal var getAbsentDateJob: Job? = null
    internal var getLeaveMasterJob: Job? = null
    internal var getSalesmanSupportingFilesJob: Job? = null
    internal var getLocationJob: Job? = null
    internal var getHolidayDateJob: Job? = null
    internal var getProductListJob: Job? = null
    internal var getBroadcastJob: Job? = null
    internal var getSurveyJob: Job? = null
    internal var loginJob: Job? = null
    /**
     * Makes the counter increment, the percentage calculation and the main-thread update in
     * setProgress run as one unit, so parallel IO jobs cannot interleave their updates.
     */
    private val mutex = Mutex()
    /**
     * Read inside each coroutine body in most starters rather than captured at launch, so a change
     * made before a job actually runs is still seen by that job.
     */
    var isForceRefresh = false
    var isDownloading = false

    /**
     * Empty until something assigns it. In this class it is read only by getProductList, when that
     * job's coroutine runs.
     */
    internal var divisionIds = listOf<Long>()

    /**
     * Launched on viewModelScope and not awaited, so the session may still be loading when
     * authenticate or the fetches first read loadingHelper.
     */
    init {
        viewModelScope.launch {
            loadingHelper.readSession()
        }
    }

    /**
     * Denominator of the percentage, starting at 19 steps. authenticate raises it, and every call
     * to authenticate raises it again.
     */
    private var totalProgress = 19
    /**
     * Number of non-Loading results reported through setProgress so far. It only grows and is
     * never reset in this class.
     */
    private var currProgress = 0

    /**
     * Starts at 0% in the LOADING state with no error message. Outside code sees it only as the
     * read-only progress flow.
     */
    internal val _progress = MutableStateFlow(LoadingModel(0, LoadingResponse.LOADING, null))
    val progress: StateFlow<LoadingModel> = _progress

    /**
     * Adds two steps to the denominator before checking the credentials, so the total grows even
     * when either credential is null and no login starts. For example, the total goes from 19 to
     * 21.
     */
    fun authenticate() {
        totalProgress += 2
        val username = loadingHelper.username
        val password = loadingHelper.password
        if (username != null && password != null) {
            login(username, password)
        }
    }

    /**
     * The login flow is handed to LoginCollector together with this view model, so what happens
     * after login is driven from that collector and not from here.
     */
    private fun login(username: String, password: String) {
        val tag = "${TAG}_login"
        loginJob = startJob(
            tag = tag
        ) {
            loginUseCase.login(username = username, password = password).collect(
                LoginCollector(
                    viewModel = this,
                    tag = tag
                )
            )
        }
    }

    /**
     * The token is read when the coroutine runs. isForceRefresh tells the use case whether to
     * bypass stored data.
     */
    internal fun getUser() {
        val tag = "${TAG}_getUser"
        getUserJob = startJob(tag) {
            userUseCase.getUser(token = loadingHelper.token, isForceRefresh = isForceRefresh)
                .collect(UserCollector(model = this, tag = tag))
        }
    }

    /**
     * The call order matters. getLocation and getSurveyData assign their Job fields before
     * getLeaveData and getVisitData launch, so those two can join the current jobs. Moving either
     * call below them would leave them joining null, which skips the wait, or an older job.
     */
    fun getOtherData() {
        getLocation()
        getHolidayDate()
        getSurveyData()
        getLeaveData()
        getVisitData()
        getNooRestriction()
        getAttachmentField()
        getDocumentationRule()
        getChannel()
        getCustomerCategory()
        getGeofence()
        getApplicationSettings()
        getSalesmanSupportingFiles()
        getProductList()
        getBroadcast()
        getAbsentReasonData()
    }

    private fun getLocation() {
        val token = loadingHelper.token
        val tag = "${TAG}_getLocation"
        getLocationJob = startJob(
            tag = tag
        ) {
            // The user is read through userUseCase without a token, twice. With no user this falls
            // back to an empty branch list and employee id 0, and the location request is still
            // sent.
            val branchIds = userUseCase.getUser()?.branches?.map { it.id } ?: listOf()
            val employeeId = userUseCase.getUser()?.employeeId ?: 0L
            locationUseCase.getLocation(
                token = token,
                isForceRefresh = isForceRefresh,
                areaIds = branchIds,
                employeeId = employeeId
            )
                    .collect(LocationCollector(viewModel = this, tag = tag))
        }
    }

    private fun getHolidayDate() {
        val token = loadingHelper.token
        val tag = "${TAG}_getHolidayDate"
        getHolidayDateJob = startJob(
            tag = tag
        ) {
            holidayUseCase.getHolidaysDate(token, isForceRefresh)
                .collect(HolidayDateCollector(viewModel = this, tag = tag))
        }
    }

    private fun getSurveyData() {
        val token = loadingHelper.token
        // Today's date in the device's default zone, formatted as year-month-day. Formatting after
        // withZoneSameInstant means a late-evening UTC instant can become the next local day.
        val visitDate: String =
            DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd")
        val tag = "${TAG}_getSurveyData"
        getSurveyJob = startJob(
            tag = tag
        ) {
            // Without a forced refresh no survey request is made. The step still counts toward the
            // total through a Success result whose follow-up action does nothing.
            if (!isForceRefresh) {
                // Without a forced refresh the survey step is counted as done right away
                setProgress(
                    resource = Resource.Success("Success"),
                    job = getSurveyJob,
                    tag = tag,
                    handleSuccess = {}
                )
            } else
                surveyUseCase.getRemoteSurvey(token, visitDate)
                    .collect(SurveyCollector(model = this, tag = tag))
        }
    }

    private fun getLeaveData() {
        val token = loadingHelper.token
        val tag = "${TAG}_getLeaveMaster"
        getLeaveMasterJob = startJob(
            tag = tag
        ) {
            // The leave request waits until the location and survey jobs have finished. A null
            // field skips its wait.
            getLocationJob?.join()
            getSurveyJob?.join()
            leaveUseCase.getLeaveFromRemote(token, isForceRefresh)
                .collect(LeaveDataCollector(viewModel = this, tag = tag))
        }
    }


    /**
     * Fetches the leave plan for today's local date for the session's employee, with the same date
     * formatting as the survey step.
     */
    internal fun getLeavePlan() {
        val token = loadingHelper.token
        val employeeId = loadingHelper.employeeId
        val leaveDate: String =
            DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd")
        val tag = "${TAG}_getLeaveList"
        getLeavePlanJob = startJob(
            tag = tag
        ) {
            leavePlanUseCase.getLeavePlanListFromRemote(
                token = token,
                employeeId = employeeId,
                leaveDate = leaveDate,
                isForceRefresh = isForceRefresh
            ).collect(LeavePlanCollector(viewModel = this, tag = tag))
        }
    }

    /**
     * Uses the local date plus one day, so it always asks for the calendar day after the one
     * getLeavePlan uses at the same moment.
     */
    internal fun getTomorrowLeavePlan() {
        val token = loadingHelper.token
        val employeeId = loadingHelper.employeeId
        val leaveDate: String =
            DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                .plusDays(1)
                .toString("yyyy-MM-dd")
        val tag = "${TAG}_getTomorrowLeaveList"
        getTomorrowLeavePlanJob = startJob(
            tag = tag
        ) {
            leavePlanUseCase.getLeavePlanListFromRemote(
                token = token,
                employeeId = employeeId,
                leaveDate = leaveDate,
                isForceRefresh = isForceRefresh
            ).collect(TomorrowLeavePlanCollector(model = this, tag = tag))
        }
    }

    private fun getVisitData() {
        val token = loadingHelper.token
        val employeeId = loadingHelper.employeeId
        val visitDate: String =
            DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd")
        val tag = "${TAG}_getVisitList"
        getVisitDataJob = startJob(
            tag = tag
        ) {
            // Same wait as the leave step: the visit list for today is requested only after the
            // location and survey jobs complete.
            getLocationJob?.join()
            getSurveyJob?.join()
            visitUseCase.getVisitList(
                token, employeeId, visitDate, isForceRefresh
            ).collect(VisitDataCollector(model = this, tag = tag))
        }
    }

    /**
     * Each of the following settings starters captures the token before launching and sends its
     * result to a matching collector. Each counts as one step when its collector reports a
     * non-Loading result.
     */
    private fun getNooRestriction() {
        val token = loadingHelper.token
        val tag = "${TAG}_getNooRestriction"
        getNooRestrictionJob = startJob(
            tag = tag
        ) {
            applicationSettingsUseCase.getNooRestrictions(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(NooRestrictionCollector(viewModel = this, tag = tag))
        }
    }

    private fun getAttachmentField() {
        val token = loadingHelper.token
        val tag = "${TAG}_getAttachmentField"
        getAttachmentFieldJob = startJob(
            tag = tag
        ) {
            applicationSettingsUseCase.getAttachmentFields(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(AttachmentFieldCollector(viewModel = this, tag = tag))
        }
    }


    private fun getDocumentationRule() {
        val token = loadingHelper.token
        val tag = "${TAG}_getDocumentationRules"
        getDocumentationRuleJob = startJob(
            tag = tag
        ) {
            applicationSettingsUseCase.getDocumentationRules(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(DocumentationRuleCollector(viewModel = this, tag = tag))
        }
    }

    private fun getChannel() {
        val token = loadingHelper.token
        val tag = "${TAG}_getChannel"
        getChannelJob = startJob(
            tag = tag
        ) {
            channelUseCase.getAllChannel(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(ChannelCollector(viewModel = this, tag = tag))
        }
    }

    private fun getCustomerCategory() {
        val token = loadingHelper.token
        val tag = "${TAG}_getCustomerCategory"
        getCustomerCategoryJob = startJob(
            tag = tag
        ) {
            customerCategoryUseCase.getAllCustomerCategory(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(CustomerCategoryCollector(viewModel = this, tag = tag))
        }
    }

    private fun getGeofence() {
        val token = loadingHelper.token
        val tag = "${TAG}_getGeofence"
        getGeofenceJob = startJob(
            tag = tag
        ) {
            applicationSettingsUseCase.getGeofence(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(GeofenceCollector(viewModel = this, tag = tag))
        }
    }

    private fun getApplicationSettings() {
        val token = loadingHelper.token
        val tag = "${TAG}_getApplicationSettings"
        getApplicationSettingJob = startJob(
            tag = tag
        ) {
            applicationSettingsUseCase.getAllApplicationSettings(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(ApplicationSettingCollector(viewModel = this, tag = tag))
        }
    }

    private fun getSalesmanSupportingFiles() {
        val token = loadingHelper.token
        val tag = "${TAG}_getSalesmanSupportingFiles"
        getSalesmanSupportingFilesJob = startJob(
            tag = tag
        ) {
            salesmanSupportingFilesUseCase.getAllSupportingFiles(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(SalesmanSupportingFilesCollector(model = this, tag = tag))
        }
    }

    /**
     * The token and distributorId are captured when this method is called. divisionIds is read
     * later, inside the coroutine, so it reflects whatever value the field holds by then.
     */
    private fun getProductList() {
        val token = loadingHelper.token
        val distributorId = loadingHelper.distributorId
        val tag = "${TAG}_getProductList"
        getProductListJob = startJob(
            tag = tag
        ) {
            productUseCase.getProductList(
                token = token,
                isForceRefresh = isForceRefresh,
                distributorId = distributorId,
                divisionIds = divisionIds
            ).collect(ProductListCollector(model = this, tag = tag))
        }
    }

    private fun getBroadcast() {
        val token = loadingHelper.token
        val tag = "${TAG}_getBroadcast"
        getBroadcastJob = startJob(
            tag = tag
        ) {
            broadcastUseCase.getBroadcastListFromRemote(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(BroadcastCollector(viewModel = this, tag = tag))
        }
    }

    private fun getAbsentReasonData() {
        val token = loadingHelper.token
        val tag = "${TAG}_getAbsentReason"
        getAbsentReasonJob = startJob(
            tag = tag
        ) {
            absentUseCase.getAbsentReasonList(
                token = token,
                isForceRefresh = isForceRefresh
            ).collect(AbsentReasonCollector(viewModel = this, tag = tag))
        }
    }

    /**
     * Unlike most starters, this one passes no isForceRefresh to its use case. Its result is
     * marked as the absent-date result where getAbsentDateModel checks for it.
     */
    internal fun getAbsentDateData() {
        val token = loadingHelper.token
        val employeeId = loadingHelper.employeeId
        val tag = "${TAG}_getAbsentDate"
        getAbsentDateJob = startJob(
            tag = tag
        ) {
            absentUseCase.getAbsentDateFromRemote(token = token, employeeId = employeeId)
                .collect(AbsentDateCollector(viewModel = this, tag = tag))
        }
    }

    /**
     * Launches on viewModelScope with the IO dispatcher, so each step is cancelled when the view
     * model is cleared. The Job is returned for the caller to store in its field.
     */
    private fun startJob(tag: String, action: suspend () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            action()
        }
    }

    /**
     * Shared entry point for every collector. Loading results refresh the display without
     * advancing the count, while Success and any other non-Loading result advance it by one.
     */
    internal suspend fun <T> setProgress(
        resource: Resource<T>,
        job: Job?,
        isResultAbsentDate: Boolean = false,
        tag: String,
        handleSuccess: suspend (data: T?) -> Unit
    ) {
        mutex.withLock {
            // Only finished results are counted and logged to Crashlytics with the step's tag plus
            // "_DONE". A flow that emits two non-Loading results counts twice.
            if (resource !is Resource.Loading<*>) {
                ++currProgress
                Firebase.crashlytics.log("${tag}_DONE")
            }

            // Rounded down, so 100 appears only when the count reaches the total. For example, 10
            // of 21 steps gives 47.6, which shows as 47.
            val calc = (currProgress.toDouble() / totalProgress.toDouble()) * 100
            val progress = floor(calc).toInt()
            // Hands the computed percent and the step's job to ProgressUpdate on the main thread
            // while the lock is still held. The next step's update waits until this one has run.
            withContext(Dispatchers.Main) {
                ProgressUpdate(
                    resource = resource,
                    tag = tag,
                    viewModel = this@LoadingViewModel,
                    progressPercent = progress,
                    isResultAbsentDate = isResultAbsentDate,
                    handleSuccess = handleSuccess,
                    job = job
                ).run()
            }
        }
    }

    /**
     * The same step update for collectors that name the result `progress` and the follow-up
     * `actionSuccess`.
     */
    internal suspend fun <T> setProgress(progress: Resource<T>, job: Job?, tag: String, actionSuccess: suspend (data: T?) -> Unit) =
        setProgress(resource = progress, job = job, tag = tag, handleSuccess = actionSuccess)

    /**
     * For the absent-date result without a forced refresh, it keeps the progress value but reports
     * SUCCESS with no error message, so a failure there is shown as success. In every other case
     * the model is returned unchanged.
     */
    internal fun getAbsentDateModel(
        model: LoadingModel,
        isResultAbsentDate: Boolean
    ): LoadingModel {
        return if (isResultAbsentDate && !isForceRefresh) {
            LoadingModel(
                progress = model.progress,
                response = LoadingResponse.SUCCESS,
                errorMsg = null
            )
        } else {
            model
        }
    }

    /**
     * Reads the stored absent dates on the IO dispatcher and keeps only those not yet marked done.
     * It returns an empty list when none remain.
     */
    suspend fun getAbsentDateNotDone(): List<AbsentDateDomain> {
        return withContext(Dispatchers.IO) {
            absentUseCase.getAbsentDates().filter { !it.isDone }
        }
    }

    /**
     * Prefix for every step tag, such as the login tag, which appear in the Crashlytics "_DONE"
     * log lines.
     */
    companion object {
        const val TAG = "LoadingViewModel"
    }
}
