/*
 * Publishes absent dates to the UI through a read-only StateFlow, filled by collecting the absent
 * use case's flow on the IO dispatcher once getAbsentDates is called. Each new list recomputes
 * currentProgress before it is emitted. User lookup and deleting every absent date are suspend
 * calls moved onto IO.
 */
package com.torritia.parangphapros.ui.absent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.domain.model.AbsentDateDomain
import com.torritia.parangphapros.domain.usecase.absent.AbsentUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class AbsentViewModel @Inject constructor(
    private val userUseCase: UserUseCase,
    private val absentUseCase: AbsentUseCase
) : ViewModel() {

    private val _absentDates = MutableStateFlow<List<AbsentDateDomain>>(listOf())

    val absentDates: StateFlow<List<AbsentDateDomain>> = _absentDates.asStateFlow()

    /**
     * Stays 1 until the first list arrives; three dates with two done gives 3.
     */
    var currentProgress = 1
        private set

    fun getAbsentDates() {
        viewModelScope.launch(Dispatchers.IO) {
            absentUseCase.getAbsentDatesAsFlow().collectLatest { absentDates ->
                // Progress is the step after the last completed absent date
                currentProgress = absentDates.count { it.isDone } + 1

                // Emitted after currentProgress is updated, so observers of the new list read a
                // matching progress.
                _absentDates.emit(absentDates)
            }
        }
    }

    suspend fun getUser() =  withContext(Dispatchers.IO) {
        userUseCase.getUser()
    }

    suspend fun deleteAllAbsentDate() = withContext(Dispatchers.IO) {
        absentUseCase.deleteAllAbsentDate()
    }
}
