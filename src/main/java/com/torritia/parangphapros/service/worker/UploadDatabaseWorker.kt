/*
 * Copies the app database to a file, then uploads that file with the user id, export timestamp and
 * token taken from the worker's input data. The work finishes with success carrying an integer
 * WORKER_OUTPUT: 1 by default, or 0 when the upload gives no success. After a failed upload, the
 * exported file is copied to the download folder.
 */
package com.torritia.parangphapros.service.worker

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.DatabaseUser
import com.torritia.parangphapros.domain.model.UploadDatabaseDomain
import com.torritia.parangphapros.domain.usecase.upload.UploadUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import com.torritia.parangphapros.utils.DBExportUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runInterruptible

@HiltWorker
class UploadDatabaseWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted params: WorkerParameters,
    private val uploadUseCase: UploadUseCase,
    private val userUseCase: UserUseCase
) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        // Output stays 1 unless the upload itself fails
        var result = 1
        val timestamp = inputData.getString("TIMESTAMP_KEY") ?: DateUtils.getCurrentDateTimeAsString()
        // The default argument is evaluated before getLong runs, so the stored user is read even
        // when USER_ID_KEY is present; with neither, userId is 0.
        val userId = inputData.getLong("USER_ID_KEY", userUseCase.getUser()?.id ?: 0L)
        val token = inputData.getString("token") ?: ""
        // runInterruptible runs the blocking copy so that cancelling the worker interrupts it.
        val exportDBResource = runInterruptible {
            with(DBExportUtils()) {
                copyAppDb(applicationContext)
            }
        }
        when (exportDBResource) {
            is Resource.Success -> {
                exportDBResource.data?.let {
                    val uploadDatabaseDomain =
                        if (userId > 0L) {
                            UploadDatabaseDomain(
                                exportTime = timestamp,
                                user = DatabaseUser(userId),
                                fileName = it.name
                            )
                        } else {
                            // A userId of 0 or below skips the upload and still reports output 1.
                            return buildResult(result)
                        }
                    // Only the first emission is read, so a flow that emits Loading first counts
                    // as a failure here.
                    val uploadDatabaseResultFlow =
                        uploadUseCase.uploadDatabase(
                            token,
                            it,
                            uploadDatabaseDomain
                        ).firstOrNull()
                    when (uploadDatabaseResultFlow) {
                        is Resource.Error, is Resource.Loading, null -> {
                            result = 0
                            // Keeps a copy of the export in the download folder when the upload
                            // did not succeed.
                            runInterruptible {
                                with(DBExportUtils()) {
                                    copyDbToDownloadFolder(applicationContext, it)
                                }
                            }
                        }

                        is Resource.Success -> {
                        }
                        else -> {}
                    }
                }
            }

            else -> {}
        }

        return buildResult(result)
    }

    /**
     * Failures are reported through the output value, never as a failed work result.
     */
    private fun buildResult(output: Int): Result {
        return Result.success(
            Data.Builder()
                .put("WORKER_OUTPUT", output)
                .build()
        )
    }
}
