/*
 * Shows a loading screen with two counter-rotating circles while LoadingViewModel loads startup
 * data, then picks the next screen from its progress stream. onCreate reads the isForceUpdate
 * extra into the view model, starts collecting progress, starts the load once and then starts the
 * animation. The isDownloading flag is kept in the view model, so a recreated activity does not
 * start the load a second time. Each LoadingResponse leads to a different screen: the dashboard,
 * the absent screen, the no-internet screen, the store page or the login screen.
 */
package com.torritia.parangphapros.ui.loading

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.databinding.ActivityLoadingBinding
import com.torritia.parangphapros.ui.absent.AbsentActivity
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LoadingActivity : Hilt_LoadingActivity() {

    var binding: ActivityLoadingBinding? = null
    val viewModel by viewModels<LoadingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // This must be set before startDownload, which reads it to choose between authenticate and
        // getOtherData.
        viewModel.isForceRefresh = intent.getBooleanExtra("isForceUpdate", false)

        System.setProperty("kotlinx.coroutines.debug", "on")

        subscribeToObserver()
        startDownload()
        setupAnimation()
    }


    private fun startDownload() {
        // The guard makes the load start only once per view model, even when onCreate runs again
        // after a configuration change.
        if (!viewModel.isDownloading) {
            viewModel.isDownloading = true
            if (viewModel.isForceRefresh) {
                viewModel.authenticate()
            } else viewModel.getOtherData()
        }
    }

    fun toLogin() {
        // The stored data is cleared inside the coroutine before login is started. The flags open
        // login in a fresh task and clear the current back stack, so Back cannot return to this
        // screen.
        lifecycleScope.launch {
            DataStoreUtils.clear(this@LoadingActivity)
            val intent = Intent(this@LoadingActivity, LoginActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(intent)
            finish()
        }
    }

    /**
     * The defaults give a normal launch. The ERROR branch passes true and the error text, using an
     * empty string when errorMsg is null.
     */
    fun toMainActivity(isNoInternet: Boolean = false, message: String = "") {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("isNoInternet", isNoInternet)
        intent.putExtra("noInternetMsg", message)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
        // The fade is set after finish, so it applies to this screen closing and the next one
        // opening.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun toAbsentActivity() {
        startActivity(Intent(this, AbsentActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun toNoInternetActivity() {
        startActivity(Intent(this, NoInternetActivity::class.java))
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setupAnimation() {

        // The big circle turns 0 to 360 degrees and the small one turns 360 to 0, so they spin in
        // opposite directions at one turn per 6000 ms. The linear interpolator keeps the speed
        // constant, so each repeat joins the last one without a pause.
        val rotateBigAnimator =
            ObjectAnimator.ofFloat(binding?.ivLoadingCircleBig, View.ROTATION, 0f, 360f)
                .apply {
                    duration = 6000
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                }

        val rotateSmallAnimator =
            ObjectAnimator.ofFloat(binding?.ivLoadingCircleSmall, View.ROTATION, 360f, 0f)
                .apply {
                    duration = 6000
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                }

        AnimatorSet().apply {
            playTogether(rotateBigAnimator, rotateSmallAnimator)
        }.start()
    }

    private fun subscribeToObserver() {
        lifecycleScope.launch {
            // Progress is collected only while the activity is at least STARTED. Collection stops
            // in the background and starts again when the activity returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progress.collect {
                    Timber.tag("LoadingProgressTag").d("$it")
                    when (it.response) {
                        LoadingResponse.SUCCESS -> {
                            binding?.progressBar?.setProgress(it.progress)
                            // Lower values only move the bar. For example, 40 sets the bar to 40,
                            // and the screen changes only at 100 or more.
                            if (it.progress >= 100) {
                                val absentDate = viewModel.getAbsentDateNotDone()
                                // A non-empty absent date sends the user to the absent screen
                                // instead of the dashboard.
                                if (absentDate.isNotEmpty()) toAbsentActivity() else toMainActivity()
                            }
                        }

                        LoadingResponse.ERROR -> toMainActivity(
                            isNoInternet = true,
                            it.errorMsg.orEmpty()
                        )

                        LoadingResponse.NO_INTERNET -> toNoInternetActivity()
                        LoadingResponse.NEED_UPDATE -> {
                            // This activity finishes after the store redirect, so Back does not
                            // return to the loading screen.
                            ForceUpdateUtils.redirectToPlayStore(this@LoadingActivity)
                            finish()
                        }

                        LoadingResponse.NO_EMPLOYEE -> toLogin()
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun canSubscribeToMainObserver(): Boolean = false
}
