/*
 * Runs as a coroutine background job that first deletes upload items already synchronized for the
 * device's current day, then passes each visit returned by getCurrentVisitedNotToday to
 * CheckOutHelper. The deletion runs before the visit pass. The job returns success once both calls
 * complete, and an exception from either call ends doWork before that result is returned.
 */
package com.torritia.parangphapros.service.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.checkin.CheckOutHelper

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.time.ZoneId

class UploadCleanWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val uploadUseCase: UploadUseCase,
    private val visitUseCase: VisitUseCase,
    private val checkOutHelper: CheckOutHelper,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        // One "yyyy-MM-dd" string of the device's day drives both steps, so deletion and
        // forgotten-visit handling agree on which day is "today".
        val date = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault()).toString("yyyy-MM-dd")
        uploadUseCase.deleteUploadedSynchronizedItemByDate(date)
        handleForgotCheckOutVisit(date)
        return Result.success()
    }

    private suspend fun handleForgotCheckOutVisit(date: String) {
        // An empty list makes the forgotten-visit pass do nothing.
        val items = visitUseCase.getCurrentVisitedNotToday(date)
        items.forEach {
            // Visits are handled one after another, so a throw on one visit stops those after it.
            checkOutHelper.validateAndHandleForgotCheckOutVisit(it, date)
        }
    }
}
