/*
 * Keeps one coroutine loop alive for the life of the service; each round asks WorkManager for a
 * single UploadPeriodicWorker run when WifiService reports the device online. onStartCommand
 * launches the loop only when none is active, and onDestroy cancels the scope, which ends the loop
 * at its next delay. Work already enqueued is left to WorkManager.
 */
package com.torritia.parangphapros.service

import android.content.Intent
import android.os.IBinder
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.torritia.parangphapros.service.worker.UploadPeriodicWorker
import com.torritia.parangphapros.utils.UPLOAD_PERIODIC_IN_APP_NAME
import com.torritia.parangphapros.utils.WORKER_UPLOAD_PERIODIC_IN_APP_TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs while the app is in the foreground (started and stopped by MyApplication) and, every few
 * minutes while the device is online, retries the failed uploads through UploadPeriodicWorker.
 */
@AndroidEntryPoint
class InAppPeriodicUpload : Hilt_InAppPeriodicUpload() {

    /**
     * Filled by the base class in onCreate, which the platform runs before any onStartCommand, so
     * the loop can read it at once.
     */
    @Inject
    lateinit var wifiService: WifiService

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var uploadLoop: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A second start while the loop runs changes nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (uploadLoop?.isActive != true) {
            uploadLoop = scope.launch {
                while (isActive) {
                    if (wifiService.isOnline()) {
                        // The work is unique under one name with KEEP: while a run of that name is
                        // still waiting or running, the new request is dropped, so rounds never
                        // pile up behind a slow upload.
                        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                            WORK_NAME,
                            ExistingWorkPolicy.KEEP,
                            OneTimeWorkRequestBuilder<UploadPeriodicWorker>().addTag(WORKER_UPLOAD_PERIODIC_IN_APP_TAG).build()
                        )
                    }
                    // The first check happens right after start, then one every 300000 ms (5 * 60
                    // * 1000); cancellation ends the loop here.
                    delay(INTERVAL_MILLIS)
                }
            }
        }
        // If its process is killed, the system does not recreate the service; only a new start
        // brings the loop back.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val WORK_NAME = UPLOAD_PERIODIC_IN_APP_NAME
        private const val INTERVAL_MILLIS = 5 * 60 * 1000L
    }
}
