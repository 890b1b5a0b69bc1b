/*
 * Sets up Hilt injection and WorkManager's worker factory, and ties background work to the whole
 * app's foreground state. A process-wide lifecycle observer re-checks the supported app version
 * each time the app comes to the foreground. It also starts the periodic upload service on resume
 * and stops it on stop.
 */
package com.torritia.parangphapros

import android.app.Application
import android.content.Intent
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Configuration
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.domain.usecase.login.LoginUseCase
import com.torritia.parangphapros.service.InAppPeriodicUpload
import dagger.hilt.android.HiltAndroidApp
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), Configuration.Provider {
    @Inject
    lateinit var loginUseCase: LoginUseCase

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
    }

    /**
     * A new single-thread executor is built on each access, so WorkManager workers run one at a
     * time on it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setExecutor(Executors.newSingleThreadExecutor())
            .build()

    inner class AppLifecycleListener : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            // Clear the cached minimum version, then re-check it against the server
            owner.lifecycleScope.launch(Dispatchers.Default) {
                DataStoreUtils.remove(applicationContext, DataStoreUtils.MIN_VERSION_KEY)
                // firstOrNull takes only the first emitted value and then stops collecting; the
                // result is not used here.
                loginUseCase.checkAppSupportedVersion().firstOrNull()
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            val serviceIntent = Intent(this@MyApplication, InAppPeriodicUpload::class.java)
            startService(serviceIntent)
        }

        // This stop pairs with the start in onResume, so the upload service runs while the app is
        // in the foreground.
        override fun onStop(owner: LifecycleOwner) {
            val serviceIntent = Intent(this@MyApplication, InAppPeriodicUpload::class.java)
            stopService(serviceIntent)
        }
    }
}
