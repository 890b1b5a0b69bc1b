/*
 * Holds the visit screen's lists, its sort and filter choices and the records passed between
 * screens, and hands the data work to the injected use cases. getVisitList and getLeaveList each
 * start a coroutine on the IO dispatcher that collects a use case flow and posts every emission
 * into LiveData, cancelling any earlier collector first. The sort and filter LiveData are seeded
 * in init and replaced through setters that use setValue, so those setters must run on the main
 * thread. revertVisit and deleteCurrentVisitHistory return their Job, while the survey methods
 * suspend until the IO work ends.
 */
package com.torritia.parangphapros.ui.visit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.domain.usecase.history.HistoryUseCase
import com.torritia.parangphapros.domain.usecase.leavePlan.LeavePlanUseCase
import com.torritia.parangphapros.domain.usecase.survey.SurveyUseCase
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.VisitExistingCustomer
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the visit screen's state: the loaded visit and leave lists, the sort and filter choices of
 * each tab, and the records handed between screens. None of the plain fields is observable;
 * callers read them back directly.
 */
class VisitViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val uploadUseCase: UploadUseCase,
    private val historyUseCase: HistoryUseCase,
    private val leavePlanUseCase: LeavePlanUseCase,
    private val surveyUseCase: SurveyUseCase
) : ViewModel() {
    /**
     * The visit list is wrapped in Resource, so loading and error states reach observers together
     * with the data.
     */
    private val _listVisit = MutableLiveData<Resource<List<Visit>>>()
    val listVisit: LiveData<Resource<List<Visit>>>
        get() = _listVisit


    /**
     * The leave list carries no Resource wrapper, so observers see only finished lists and no
     * loading or error state.
     */
    private val _listLeave = MutableLiveData<List<LeavePlanDomain>>()
    val listLeave: LiveData<List<LeavePlanDomain>>
        get() = _listLeave

    private val _selectedFilterItem = MutableLiveData<SortFilterItem>()
    val selectedFilterItem: LiveData<SortFilterItem>
        get() = _selectedFilterItem

    private val _selectedSortItem = MutableLiveData<SortFilterItem>()
    val selectedSortItem: LiveData<SortFilterItem>
        get() = _selectedSortItem

    /**
     * The extra call sort and filter get no initial value in init, so they stay null and their
     * observers receive nothing until a setter runs.
     */
    private val _selectedSortExtraCall = MutableLiveData<SortFilterItem>()
    val selectedSortExtraCall: LiveData<SortFilterItem>
        get() = _selectedSortExtraCall

    private val _selectedFilterExtraCall = MutableLiveData<SortFilterItem>()
    val selectedFilterExtraCall: LiveData<SortFilterItem>
        get() = _selectedFilterExtraCall

    private val _visitState = MutableLiveData<SortFilterItem>()
    val visitState: LiveData<SortFilterItem>
        get() = _visitState

    private val _selectedSortCustomers = MutableLiveData<SortFilterItem>()
    val selectedSortCustomers: LiveData<SortFilterItem>
        get() = _selectedSortCustomers

    private val _selectedFilterCustomers = MutableLiveData<SortFilterItem>()
    val selectedFilterCustomers: LiveData<SortFilterItem>
        get() = _selectedFilterCustomers

    private val _selectedSortLeave = MutableLiveData<SortFilterItem>()
    val selectedSortLeave: LiveData<SortFilterItem>
        get() = _selectedSortLeave

    private val _selectedFilterLeave = MutableLiveData<SortFilterItem>()
    val selectedFilterLeave: LiveData<SortFilterItem>
        get() = _selectedFilterLeave

    /**
     * Plain fields read and written directly by callers, with no observation or change notice.
     */
    var visitId: Long? = null
    var customerId: Long? = null
    var isReadMode: Boolean = false

    companion object {
        const val NEXT = "NEXT"
        const val PREV = "PREV"
    }



    var customer: Customer? = null
    /**
     * Kept private and reached only through getHistory and setHistory.
     */
    private var history: History? = null
    var visit: Visit? = null
    var checkInCustomer: Customer? = null
    var extraCallVisit: Visit? = null
    private  var visitExistingCustomer: VisitExistingCustomer? = null
    /**
     * Holds the running collector of the matching loader so the next call can cancel it; null
     * before the first load.
     */
    private var visitListJob: Job? = null
    private var leaveListJob: Job? = null

    /**
     * Seeds each choice with index 0 and a label, so observers of these seven LiveData get a value
     * as soon as they subscribe.
     */
    init {
        _selectedFilterItem.value = SortFilterItem(
            0,
            "Seluruhnya"
        )
        _selectedSortItem.value = SortFilterItem(
            0,
            "Urutan Terawal"
        )
        _selectedFilterCustomers.value = SortFilterItem(
            0,
            "Seluruhnya"
        )
        _selectedSortCustomers.value = SortFilterItem(
            0,
            "Jarak Terdekat"
        )

        _visitState.value = SortFilterItem(
            0,
            "Hari ini"
        )
        _selectedFilterLeave.value = SortFilterItem(
            0,
            "Seluruhnya"
        )
        _selectedSortLeave.value = SortFilterItem(
            0,
            "Urutan Terawal"
        )

    }

    /**
     * Returns whatever setHistory last stored, or null if it was never set or was reset.
     */
    fun getHistory(): History? = history

    /**
     * Sets the customer, accepting only a non-null one; use clearCustomer or assign null to reset
     * it.
     */
    fun addCustomer(value: Customer) {
        this.customer = value
    }

    /**
     * Replaces the stored visit; null clears it.
     */
    fun addVisit(value: Visit?) {
        this.visit = value
    }

    /**
     * Each setter assigns value, and LiveData's setValue throws when called off the main thread,
     * so UI code must call these from the main thread.
     */
    fun setSelectedFilterItem(item: SortFilterItem) {
        _selectedFilterItem.value = item
    }

    fun setSelectedSortItem(item: SortFilterItem) {
        _selectedSortItem.value = item
    }

    fun setSelectedSortExtraCall(item: SortFilterItem) {
        _selectedSortExtraCall.value = item
    }

    fun setSelectedFilterExtraCall(item: SortFilterItem) {
        _selectedFilterExtraCall.value = item
    }

    fun setVisitState(state: SortFilterItem) {
        this._visitState.value = state
    }

    fun setSelectedFilterCustomers(item: SortFilterItem) {
        _selectedFilterCustomers.value = item
    }

    fun setSelectedSortCustomers(item: SortFilterItem) {
        _selectedSortCustomers.value = item
    }

    fun setSelectedFilterLeave(item: SortFilterItem) {
        _selectedFilterLeave.value = item
    }

    fun setSelectedSortLeave(item: SortFilterItem) {
        _selectedSortLeave.value = item
    }

    fun clearCustomer(){
        this.customer = null
    }

    fun setHistory(value: History?) {
        this.history = value
    }

    /**
     * Getter and setter over a private field; any value, null included, replaces the previous one.
     */
    fun getVisitExistingCustomer(): VisitExistingCustomer? = visitExistingCustomer

    fun setVisitExistingCustomer(visitExistingCustomer: VisitExistingCustomer?) {
        this.visitExistingCustomer = visitExistingCustomer
    }

    fun getVisitList(
        token: String,
        employeeId: Long,
        visitDate: String,
        isForceRefresh: Boolean = false
    ) {
        // Runs on the IO dispatcher, so the value is set with postValue and not value, since
        // setValue must be called on the main thread. Each call cancels the earlier collector
        // before it launches a new one, so only the latest call posts into the list.
        visitListJob?.cancel()
        visitListJob = viewModelScope.launch(Dispatchers.IO) {
            visitUseCase.getVisitList(
                token,
                employeeId,
                visitDate,
                isForceRefresh
            ).collect {
                _listVisit.postValue(it)
            }
        }
    }

    /**
     * Follows the same cancel-then-launch pattern as getVisitList, so a new date drops the old
     * collector and only the latest date posts into the leave list.
     */
    fun getLeaveList(
        employeeId: Long,
        leaveDate: String,
    ) {
        leaveListJob?.cancel()
        leaveListJob = viewModelScope.launch(Dispatchers.IO) {
            // The use case takes the date first and the employee id second, the reverse of this
            // method's parameter order.
            leavePlanUseCase.getLeavePlansByDate(leaveDate, employeeId).collect {
                _listLeave.postValue(it)
            }
        }
    }

    /**
     * The visit's retry-upload snapshot, or null when the visit has none.
     */
    suspend fun getRetryUploadByVisitId(visitId: Long): RetryUploadVisitCustomerDomain? {
        return uploadUseCase.getRetryUploadByVisitId(visitId)
    }

    /**
     * Delegates to the use case's lookup by leave id and returns its result unchanged.
     */
    suspend fun getRetryUploadByLeaveDomain(leaveId: Long): RetryUploadLeaveDomain? {
        return uploadUseCase.getRetryUploadByLeaveId(leaveId)
    }

    /**
     * Runs in viewModelScope on IO, so it is cancelled if the ViewModel is cleared; callers can
     * join the returned Job to wait for the revert before reloading.
     */
    fun revertVisit(visit: Visit, upload: RetryUploadVisitCustomerDomain?): Job =
        viewModelScope.launch(Dispatchers.IO) {

            visitUseCase.revertVisit(visit, upload)
        }

    /**
     * Like revertVisit, it returns the Job at once and does the deletion in the background.
     */
    fun deleteCurrentVisitHistory(visitId: Long): Job =
        viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.deleteCurrentVisitHistory(visitId)
        }

    /**
     * withContext suspends the caller until generation ends, so code after this call runs only
     * once the survey work is done.
     */
    suspend fun generateCompletedSurvey(visitId: Long, customer: Customer?, date: String) {
        withContext(Dispatchers.IO) {
            surveyUseCase.generateSurveyCompletedByVisitId(visitId, customer, date)
        }
    }

    /**
     * Runs the check on IO and resumes the caller in its own context with the boolean result.
     */
    suspend fun isSurveyValid(visitId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            surveyUseCase.isSurveysValid(visitId)
        }
    }
}
