package com.torritia.parangphapros.ui.visit

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.usecase.tempVisit.TempVisitUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Pass-through to TempVisitUseCase. Every call has to run inside a coroutine.
 */
@HiltViewModel
class TempVisitViewModel @Inject constructor(private val tempVisitUseCase: TempVisitUseCase) : ViewModel() {

    suspend fun getTempVisitByVisitId(visitId : Long): TempVisitDomain? {
        return tempVisitUseCase.getTempVisitByVisitId(visitId)
    }

    suspend fun insert(tempVisit: TempVisitDomain) {
        tempVisitUseCase.insert(tempVisit)
    }

    /**
     * Deletes by visit id, not by a TempVisitDomain instance.
     */
    suspend fun delete(visitId: Long) {
        tempVisitUseCase.delete(visitId)
    }

}
