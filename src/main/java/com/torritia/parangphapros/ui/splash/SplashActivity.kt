/*
 * Reads the stored preferences once, in a coroutine tied to the activity's lifecycle. It chooses
 * login or loading from the token, starts that screen and closes itself with a fade.
 */
package com.torritia.parangphapros.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import retrofit2.Retrofit

/**
 * The launcher. A stored session goes to the loading screen, which then works from the cached
 * data without a forced refresh; no session goes to login.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var retrofit: Retrofit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // firstOrNull takes only the first emission and stops collecting, so this reads the
            // current stored value. An empty flow or a missing key gives null.
            val token = datastore.data.firstOrNull()?.get(DataStoreUtils.TOKEN)
            // A token stored as an empty string counts as no session.
            val next = if (token.isNullOrEmpty()) {
                LoginActivity::class.java
            } else {
                LoadingActivity::class.java
            }
            startActivity(Intent(this@SplashActivity, next))
            // Finishing means back from the next screen does not return here.
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
