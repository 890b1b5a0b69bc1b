/*
 * Hosts the dashboard screen: it inflates the layout, reads the connectivity extras from the
 * launching intent and links the bottom navigation bar to the navigation host. It then checks
 * permissions, starts the upload cleaner and periodic upload workers, and asks for today's holiday
 * status. Fragments and other callers use its public methods to move between screens, either
 * through the shared navController or by starting other activities. Because binding and
 * navController are nullable, the navigation calls do nothing if either is unset.
 */
package com.torritia.parangphapros.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.ActivityMainBinding
import com.torritia.parangphapros.ui.holiday.HolidayViewModel
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.login.LoginActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private var binding: ActivityMainBinding? = null
    private val viewModel: MainViewModel by viewModels()
    private val holidayViewModel: HolidayViewModel by viewModels()
    private var navController: NavController? = null

    /**
     * Public so hosted screens can read what the launching intent passed; it stays false and null
     * when the extras are absent.
     */
    var isNoInternet: Boolean = false
    var isNoInternetMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        intent.apply {
            isNoInternet = getBooleanExtra("isNoInternet", false)
            isNoInternetMessage = getStringExtra("noInternetMsg")
        }

        // This must follow setContentView, because the lookup finds mainNavHost inside the layout
        // that was just inflated.
        navController = this.findNavController(R.id.mainNavHost)
        binding?.bottomNavigationView?.let {
            navController?.let { it2 ->
                it.setupWithNavController(it2)
            }
            it.background = null
        }

        // These run on every onCreate, so they also run again when the activity is recreated.
        checkAllPermission()
        runUploadCleanerWorker()
        runUploadPeriodicWorker()
        getIsHoliday()
    }

    private fun runUploadCleanerWorker() {
        viewModel.startUploadCleanerWorker()
    }

    private fun runUploadPeriodicWorker() {
        viewModel.startUploadPeriodicWorker()
    }

    private fun getIsHoliday() {
        // The current time is shifted into the device's default zone before the holiday lookup, so
        // the check uses the local calendar day.
        val currentTime = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
        holidayViewModel.getIsHoliday(currentTime)
    }

    fun showLoadingScreen() {
        // The isForceUpdate extra is always true here, and the fade pair replaces the default
        // transition.
        startActivity(
            Intent(this, LoadingActivity::class.java)
                .putExtra("isForceUpdate", true),
            ActivityOptionsCompat.makeCustomAnimation(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            ).toBundle()
        )
    }

    fun toLogin() {
        Intent(this, LoginActivity::class.java)
            .run {
                // Together these flags wipe the existing task, so LoginActivity becomes the only
                // activity and back cannot return to the dashboard.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(this)
            }
        finish()
    }

    fun toStatusUpload() {
        navController?.navigate(R.id.uploadFragment)
    }

    private fun showBottomNavigation() {
        binding?.clBottomNavigationView?.visibility = View.VISIBLE
    }

    fun toDetailBroadcastDashboardFragment(bundle: Bundle?) {
        navController?.navigate(
            R.id.toDetailBroadcastDashboardFragment,
            bundle
        )
    }

    fun toBottomSheetHolidayFragment() {
        navController?.navigate(R.id.toBottomSheetHolidayFragment)
    }

    fun toBottomSheetVisitDeletedFragment(bundle: Bundle? = null) {
        navController?.navigate(
            R.id.toBottomSheetVisitDeletedFragment,
            bundle
        )
    }

    fun toUploadDatabaseBottomSheetFragment(bundle: Bundle? = null) {
        navController?.navigate(
            R.id.toBottomSheetUploadDatabaseFragment,
            bundle
        )
    }

    override fun onBackPressed() {
        // The bottom bar container is made visible before the default back handling runs.
        showBottomNavigation()
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The log only needs a non-empty result array; the granted or denied values inside it are
        // never checked.
        if (grantResults.isNotEmpty()) {
            Timber.tag(MainActivity::class.java.simpleName).d("Permission Granted")
        }
    }

    override fun toNextDayVisit() {
        // Same as toVisitActivity(true): it opens VisitActivity with the tomorrow flag set.
        toVisitActivity(true)
    }

    fun toVisitActivity(isVisitTomorrow: Boolean = false) {
        Intent(this, VisitActivity::class.java)
            .also {
                // The extra is only added when true, so a same-day visit starts VisitActivity with
                // no VISIT_TOMORROW_KEY at all.
                if (isVisitTomorrow) {
                    it.putExtra("VISIT_TOMORROW_KEY", true)
                }
                startActivity(it)
            }
    }
}
