package com.torritia.parangphapros.ui.visit

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.model.Visit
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
     * Stores the visit given as JSON as the revert snapshot of its visit id. A retry-upload
     * snapshot already stored for that visit is kept with it. A null or "null" JSON stores nothing.
     */
    suspend fun saveCurrentVisit(visitJson: String?) {
        val visit = visitJson?.let { GsonUtils.gsonParser.fromJson(it, Visit::class.java) } ?: return
        val upload = tempVisitUseCase.getTempVisitByVisitId(visit.visitId)?.visitUpload
        tempVisitUseCase.insert(TempVisitDomain(visit.visitId, visit, upload))
    }

    /**
     * Deletes by visit id, not by a TempVisitDomain instance.
     */
    suspend fun delete(visitId: Long) {
        tempVisitUseCase.delete(visitId)
    }

}
