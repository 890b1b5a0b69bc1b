/*
 * Checks whether a given date is a holiday and publishes the answer through isHoliday for the UI
 * to observe.
 */
package com.torritia.parangphapros.ui.holiday

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.domain.usecase.holiday.HolidayUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class HolidayViewModel @Inject constructor(
    private val holidayUseCase: HolidayUseCase
): ViewModel() {

    private val _isHoliday = MutableLiveData<Boolean>()
    val isHoliday: LiveData<Boolean> get() = _isHoliday

    fun getIsHoliday(date: ZonedDateTime){
        // Runs on the IO dispatcher in viewModelScope, so collection stops when the ViewModel is
        // cleared. Each call starts a separate collector.
        viewModelScope.launch(Dispatchers.IO) {
            holidayUseCase.isHoliday(date).collect{
                // postValue is needed because this runs off the main thread.
                _isHoliday.postValue(it)
            }
        }
    }

}
