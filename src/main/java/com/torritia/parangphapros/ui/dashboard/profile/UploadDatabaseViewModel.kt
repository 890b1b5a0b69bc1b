/*
 * Schedules a background database upload for the current user through WorkManager. The user is
 * fetched once via the use case on the IO dispatcher and cached. The caller also stores a
 * timestamp here. The upload method packs the token, user id and formatted timestamp into worker
 * input data and enqueues one unique job. Call getUser and setTimestamp first, or the worker gets
 * id 0 and a null timestamp.
 */
package com.torritia.parangphapros.ui.dashboard.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.service.worker.UploadDatabaseWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadDatabaseViewModel @Inject constructor(@ApplicationContext context: Context, private val userUseCase: UserUseCase) : ViewModel() {
    private var user: UserDomain? = null
    private var timestamp: ZonedDateTime? = null
    private val workManager = WorkManager.getInstance(context)

    /**
     * Queries the use case only while the cache is null, so a null result is retried on the next
     * call.
     */
    suspend fun getUser(): UserDomain? {
        if (user == null) {
            withContext(Dispatchers.IO) { user = userUseCase.getUser() }
        }
        return user
    }

    fun setTimestamp(timestamp: ZonedDateTime) {
        this.timestamp = timestamp
    }

    fun getTimestamp(): ZonedDateTime? = timestamp

    fun uploadDBInBackground(token: String) {
        viewModelScope.launch {
            val userId = user?.id ?: 0L
            val uploadDBWorkerRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<UploadDatabaseWorker>()
                    .addTag("WORKER_UPLOAD_DATABASE_TAG")
                    .setInputData(createInputData(token, userId, timestamp?.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")))
                    .build()

            // REPLACE cancels any pending or running job under this unique name, so only the
            // latest request runs.
            workManager
                .beginUniqueWork("upload_database_worker_name", ExistingWorkPolicy.REPLACE, uploadDBWorkerRequest)
                .enqueue()
        }
    }

    private fun createInputData(token: String, userId: Long, timestamp: String?) : Data {
        return Data.Builder()
            .putString("token", token)
            .putLong("USER_ID_KEY", userId)
            .putString("TIMESTAMP_KEY", timestamp)
            .build()
    }

}
