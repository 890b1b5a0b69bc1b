/*
 * Keeps the keyword, location, sort, filter and date for a visit list and turns them into a paged
 * stream of visits, alongside a flag for whether customer creation is enabled. Each update method
 * copies the current FilterSortVisitModel with one field changed and assigns it to a LiveData.
 * getVisitListByDate switches on that LiveData, so every new model builds a fresh Pager whose
 * paging source queries VisitUseCase with the model's values. The customer-creation flag starts
 * true and changes only after getCustomerCreationSetting finds a matching feature entry in the
 * application settings.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.FeatureSettingDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.model.VisitCountDomain
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.ui.pagination.VisitPagingSource
import com.torritia.parangphapros.ui.visit.callplan.FilterSortVisitModel
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitListViewModel @Inject constructor(
    private val applicationSettingUseCase: ApplicationSettingsUseCase,
    private val visitUseCase: VisitUseCase
) : ViewModel() {

    /**
     * Seeded in init so the update methods, which return early on a null value, always have a
     * model to copy from.
     */
    private val filterSortData: MutableLiveData<FilterSortVisitModel> = MutableLiveData()

    /**
     * Defaults to true, so isCustomerCreationDisabled reports false until a setting says
     * otherwise.
     */
    private val _customerCreationSetting: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val customerCreationSetting: StateFlow<Boolean> = _customerCreationSetting.asStateFlow()

    init {
        filterSortData.value = FilterSortVisitModel()
    }

    fun getCustomerCreationSetting() {
        viewModelScope.launch(Dispatchers.IO) {
            val setting = applicationSettingUseCase.getApplicationSettingByName(
                "FEATURE_ACTIVATION_DEACTIVATION"
            ).firstOrNull()

            // A non-success result, an inactive setting or blank content leaves the flag
            // unchanged.
            if (setting is Resource.Success) {

                val active = setting.data?.active ?: false
                val content = setting.data?.content
                if (!content.isNullOrBlank() && active){
                    // A malformed JSON array becomes an empty list, so no feature is found and
                    // nothing is emitted.
                    val features = try {
                        GsonUtils.gsonParser.fromJson(content, Array<FeatureSettingDomain>::class.java).toList()
                    } catch (e: Exception){
                        listOf()
                    }

                    // Only the first entry with this name counts; later duplicates are ignored.
                    val feature = features.firstOrNull {
                        it.name == "CREATE_NOO_CUSTOMER"
                    }

                    feature?.let {
                        _customerCreationSetting.emit(it.active)
                    }
                }
            }
        }
    }

    fun updateKeyword(keyword: String) {
        val filterModel = filterSortData.value ?: return
        updateFilterSortData(
            keyword,
            filterModel.location,
            filterModel.sort,
            filterModel.filter,
            filterModel.date
        )
    }

    /**
     * Throttles reloads: a new model is built only when calculateDistance returns null or a value
     * of 50 or more, so with a result of 30 the list keeps its old location, while 120 replaces
     * it.
     */
    fun updateLocation(loc: Location) {
        val filterModel = filterSortData.value ?: return
        val distance = DistanceCalculatorUtils.calculateDistance(loc, filterModel.location)
        if (distance == null || distance >= 50){
            updateFilterSortData(
                filterModel.keyword,
                loc,
                filterModel.sort,
                filterModel.filter,
                filterModel.date
            )
        }
    }

    /**
     * Assigns through value, which LiveData allows only on the main thread, so callers must be on
     * it.
     */
    private fun updateFilterSortData(
        keyword: String,
        loc: Location?,
        sort: SortFilterItem,
        filter: SortFilterItem,
        date: String,
    ) {
        val model = FilterSortVisitModel(
            keyword, loc, sort, filter, date
        )
        filterSortData.value = model
    }

    fun updateSort(sort: SortFilterItem) {
        val filterModel = filterSortData.value ?: return
        updateFilterSortData(
            filterModel.keyword,
            filterModel.location,
            sort,
            filterModel.filter,
            filterModel.date
        )
    }

    fun updateFilter(filter: SortFilterItem) {
        val filterModel = filterSortData.value ?: return
        updateFilterSortData(
            filterModel.keyword,
            filterModel.location,
            filterModel.sort,
            filter,
            filterModel.date
        )
    }

    fun updateDate(date: String) {
        val filterModel = filterSortData.value ?: return
        updateFilterSortData(
            filterModel.keyword,
            filterModel.location,
            filterModel.sort,
            filterModel.filter,
            date
        )
    }

    /**
     * Every emission of filterSortData maps to a new Pager, so any filter change restarts paging
     * from the first page; cachedIn keeps the latest PagingData in viewModelScope for later
     * collectors.
     */
    suspend fun getVisitListByDate(employeeId: Long): Flow<PagingData<Visit>> {
        val config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)
        return filterSortData.switchMap {
            Pager(
                config = config,
                initialKey = null,
                pagingSourceFactory = { VisitPagingSource { pageIndex, pageSize ->
                    visitUseCase.getVisitListByDate(
                        employeeId,
                        it.date,
                        pageSize,
                        pageIndex * pageSize,
                        it.keyword,
                        it.location,
                        it.filter.name,
                        it.sort.name
                    )
                } }
            ).flow.asLiveData()
        }.asFlow().cachedIn(viewModelScope).flowOn(Dispatchers.IO)
    }

    /**
     * Reads the current value without waiting, so a call before getCustomerCreationSetting
     * finishes sees the default and returns false.
     */
    fun isCustomerCreationDisabled(): Boolean {
        return !customerCreationSetting.value
    }

    suspend fun getCountVisitedCallPlan(date: String, employeeId: Long): VisitCountDomain
    = withContext(Dispatchers.IO) {
        visitUseCase.getCountCallPlan(date, employeeId)
    }
}
