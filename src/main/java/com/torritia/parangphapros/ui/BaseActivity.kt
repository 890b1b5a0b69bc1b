/*
 * Base activity for the app's screens that configures osmdroid, can force an update from a stored
 * minimum version, binds to LocationService while started, and watches the service's shared
 * location stream to detect mocked locations. A mock verdict is saved to the datastore and
 * mirrored in a process-wide flag; a change to mocked opens BlockActivity, and a change back calls
 * onBackPressed. onCreate must run first: it creates the WorkManager LiveData that onStart
 * observes and onStop releases. Work tagged "WORKER_TAG" is pruned once all of it has finished,
 * which also clears TotalUploadHolder. Permission helpers and the overridable hooks
 * shouldCheckUpdate and canSubscribeToMainObserver serve subclasses.
 */
package com.torritia.parangphapros.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.preference.PreferenceManager
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.service.LocationService
import com.torritia.parangphapros.ui.blockApplication.BlockActivity
import com.torritia.parangphapros.ui.holiday.HolidayNavigation
import com.torritia.parangphapros.utils.TotalUploadHolder
import com.torritia.parangphapros.utils.storagePermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import org.osmdroid.config.Configuration

abstract class BaseActivity : AppCompatActivity(), HolidayNavigation {
    private var locationService: LocationService? = null
    /**
     * Set true only in onServiceConnected; onStop reads it to decide whether unbindService is
     * called.
     */
    private var mBound: Boolean = false
    /**
     * Written only by the location observer in subscribeToMainObserver, and exposed read-only
     * through location.
     */
    private val _location = MutableLiveData<Location>()
    var location: LiveData<Location> = _location
    /**
     * Created in onCreate and observed only between onStart and onStop.
     */
    private var outputWorkInfos: LiveData<List<WorkInfo>>? = null
    var workManager: WorkManager? = null
    /**
     * Base runtime permissions; checkAllPermission appends storagePermissions on devices below API
     * 33.
     */
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CALL_PHONE
    )

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // A binder of another type gives null here, so locationService stays null and the safe
            // calls below do nothing.
            val binder = service as? LocationService.LocalBinder
            locationService = binder?.getService()
            checkAndRequestLocation()
            mBound = true
        }

        // Android calls this when the service's connection is lost unexpectedly, not after
        // unbindService.
        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
            mBound = false
        }
    }

    private fun checkAndRequestLocation() {
        // Runs off the main thread and keeps calling requestLocation until a location value exists
        // or lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            while (isActive && location.value == null) {
                locationService?.requestLocation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOsmdroidUserAgent()
        createOsmAndroidTileLocation()
        // Subclasses returning false from shouldCheckUpdate skip the minimum-version check.
        if (shouldCheckUpdate()) checkMinVersion()

        workManager = WorkManager.getInstance(applicationContext)
        outputWorkInfos = workManager?.getWorkInfosByTagLiveData("WORKER_TAG")

        lifecycleScope.launch {
            // Subclasses opting out get neither the stored mock check nor the location observer.
            if (canSubscribeToMainObserver().not()) return@launch

            val activity = this@BaseActivity
            val isMocked =
                activity.datastore.data.firstOrNull()?.let {
                    it[DataStoreUtils.IS_LOCATION_MOCKED]?.toBoolean()
                } ?: false
            if (isMocked) {
                // Only acts if the shared flag is still false; if another activity already set it,
                // BlockActivity is not opened again.
                setIsLocationCurrentlyMock(isMocked) {
                    toBlockApplication()
                }
            }
            subscribeToMainObserver()
        }
    }

    private fun checkMinVersion() {
        lifecycleScope.launch(Dispatchers.Default) {
            // The block reads only the first datastore value and waits while the activity is at
            // least CREATED.
            repeatOnLifecycle(
                state = Lifecycle.State.CREATED
            ) {
                datastore.data.firstOrNull()?.let {
                    it[DataStoreUtils.MIN_VERSION_KEY]?.toInt()?.let { minVersionCode ->
                        // installed version is below the required minimum
                        if (252 < minVersionCode) {
                            // Redirecting starts UI work, so it switches from Dispatchers.Default
                            // to the main thread.
                            withContext(Dispatchers.Main) {
                                ForceUpdateUtils.redirectToPlayStore(this@BaseActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setOsmdroidUserAgent() {
        val osmdroidCustomUserAgent = "com.torritia.parangphapros"
        Configuration.getInstance().userAgentValue = osmdroidCustomUserAgent
    }

    private fun createOsmAndroidTileLocation() {
        Configuration.getInstance().load(applicationContext,
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
        )
    }

    override fun onStart() {
        super.onStart()
        Intent(this, LocationService::class.java).also {
            // BIND_AUTO_CREATE starts the service if needed; a new binding is made on every
            // onStart.
            bindService(it, connection, Context.BIND_AUTO_CREATE)
        }
        // Observing with this activity as owner stops delivery automatically once the activity is
        // destroyed.
        outputWorkInfos?.observe(this, workInfosObserver)
    }

    override fun onStop() {
        super.onStop()
        // Skips unbindService when onServiceConnected has not yet set mBound.
        if (mBound) {
            unbindService(connection)
            mBound = false
        }
        outputWorkInfos?.removeObserver(workInfosObserver)
    }

    //region Work Manager
    private val workInfosObserver = Observer<List<WorkInfo>> { workInfos ->
        if (workInfos.isNullOrEmpty()) return@Observer
        // isFinished covers succeeded, failed and cancelled; for example two SUCCEEDED and one
        // RUNNING gives false, so nothing is pruned.
        val isWorkFinished = workInfos.all { it.state.isFinished }
        if (isWorkFinished) {
            System.out.println("prune work manager")
            lifecycleScope.launch(Dispatchers.Default) {
                // pruneWork drops finished records, so the LiveData may then emit an empty list,
                // which the guard above ignores.
                workManager?.pruneWork()
                delay(500)
                // The holder is cleared only after the 500 ms delay that follows the prune
                // request.
                TotalUploadHolder.currentUpload = null
                TotalUploadHolder.totalUpload = null
            }
        }
    }
//endregion

    //region Location Mocking Logic
    companion object {
        /**
         * Shared by every BaseActivity in the process, so a verdict reached on one screen stops
         * the same action repeating on another.
         */
        var isLocationCurrentlyMocked = false
    }

    /**
     * These counters tally non-mock readings until ten have arrived; clearLocationCounter restarts
     * the tally after each decision.
     */
    private var locationCounter = 0
    private var locationIsMockCounter = 0
    private var locationIsNotMockCounter = 0
    fun clearLocationCounter() {
        locationCounter = 0
        locationIsMockCounter = 0
        locationIsNotMockCounter = 0
    }

    /**
     * API 31 and later use isMock; older versions use isFromMockProvider.
     */
    private fun isLocMock(it: Location) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        it.isMock
    else
        it.isFromMockProvider

    fun toBlockApplication() {
        // Starts BlockActivity on top without finishing this activity.
        startActivity(Intent(this@BaseActivity, BlockActivity::class.java))
    }

    /**
     * Runs action only when the flag changes: false then true blocks once, and a second true call
     * does nothing.
     */
    fun setIsLocationCurrentlyMock(isMock: Boolean, action: () -> Unit) {
        if (isLocationCurrentlyMocked != isMock) {
            isLocationCurrentlyMocked = isMock
            action()
        }
    }
//endregion

    //region Permission

    fun askPermissions(permissions: List<String>) {
        // Uses request code 300, the same one checkAllPermission uses, so results from both arrive
        // under one code.
        ActivityCompat.requestPermissions(
            this,
            permissions.toTypedArray(),
            300
        )
    }

    fun getPermissionNotGranted(permissions: Array<String>): List<String> {
        val listPermissionsNeeded: MutableList<String> = java.util.ArrayList()
        for (p in permissions) {
            // WRITE_EXTERNAL_STORAGE is only checked on API 29 or lower; every other permission is
            // always checked.
            val isNotWriteStoragePermission = p != Manifest.permission.WRITE_EXTERNAL_STORAGE
            val isWriteStoragePermissionWithCheck =
                p == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
            if (isNotWriteStoragePermission || isWriteStoragePermissionWithCheck) {
                if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(p)
                }
            }
        }
        // For example on API 33 with CAMERA granted, [CAMERA, WRITE_EXTERNAL_STORAGE] yields an
        // empty list.
        return listPermissionsNeeded
    }

    fun checkPermissionIsPermanentlyDisable(permissions: List<String>): Boolean {
        for (p in permissions) {
            val shouldShow =
                (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(p))
            // Returns true at the first permission without a rationale to show; below API 23 any
            // non-empty list returns true, and an empty list returns false.
            if (!shouldShow) {
                return true
            }
        }
        return false
    }

    @SuppressLint("InflateParams")
    fun openNavigatePermissionDialog(title: String, subtitle: String) {
        val dialog = AlertDialog.Builder(this).create()
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_blue_button, null)
        //cancel button
        val cancel = dialogView
            .findViewById<TextView>(R.id.btnNegative)
        // Label for the negative button, which only closes the dialog.
        cancel.text = StringBuilder("Tutup")
        cancel.setOnClickListener { dialog.dismiss() }
        //retry button
        val retry = dialogView.findViewById<Button>(R.id.btnPositive)
        retry.text = StringBuilder("Buka Perizinan")
        retry.setOnClickListener {
            val viewPermissionSettings = Intent()
            // Opens this package's app details page in system Settings, where the user can grant
            // permissions by hand.
            viewPermissionSettings.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", packageName, null)
            viewPermissionSettings.data = uri
            startActivity(viewPermissionSettings)
            dialog.dismiss()
        }
        val tvTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = StringBuilder(title)
        val tvSubtitle = dialogView.findViewById<TextView>(R.id.tvSubtitle)
        tvSubtitle.text = StringBuilder(subtitle)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Called from onCreate; subclasses override to skip the forced-update check.
     */
    open fun shouldCheckUpdate(): Boolean {
        return true
    }

    //endregion

    private fun subscribeToMainObserver() {
        // Observes the service's shared LiveData rather than the bound instance, so readings
        // arrive even before onServiceConnected.
        LocationService.location.observe(this) {
            if (it == null) return@observe

            // A single mocked reading is decisive: it saves true, blocks if the flag changed and
            // restarts the tally.
            if (isLocMock(it)) {
                lifecycleScope.launch {
                    DataStoreUtils.write(
                        this@BaseActivity,
                        DataStoreUtils.IS_LOCATION_MOCKED,
                        true.toString()
                    )
                    setIsLocationCurrentlyMock(true) {
                        toBlockApplication()
                    }
                    clearLocationCounter()
                }
            } else {
                // Non-mocked readings only count toward a verdict, which is deferred until ten
                // have been seen.
                locationCounter++
                if (isLocMock(it)) locationIsMockCounter++
                else locationIsNotMockCounter++

                lifecycleScope.launch {
                    // With fewer than ten readings nothing is saved and the flag is left as it is.
                    if (locationCounter < 10) {
                        return@launch
                    }
                    // For example ten readings with 0 mock and 10 not mock save false, and if the
                    // flag was true, onBackPressed is called; a tie such as 5 and 5 goes to the
                    // mocked branch.
                    if (locationIsMockCounter < locationIsNotMockCounter) {
                        DataStoreUtils.write(
                            this@BaseActivity,
                            DataStoreUtils.IS_LOCATION_MOCKED,
                            false.toString()
                        )
                        setIsLocationCurrentlyMock(false) {
                            onBackPressed()
                        }
                        clearLocationCounter()
                    } else {
                        DataStoreUtils.write(
                            this@BaseActivity,
                            DataStoreUtils.IS_LOCATION_MOCKED,
                            true.toString()
                        )
                        setIsLocationCurrentlyMock(true) {
                            toBlockApplication()
                        }
                        clearLocationCounter()
                    }
                }
            }

            // Published for every non-null reading, mocked or not, which also ends the
            // checkAndRequestLocation loop.
            _location.value = it
        }
    }

    protected fun checkAllPermission(): Boolean {
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        val finalPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions
        } else {
            // Storage permissions are added only below API 33.
            permissions.plus(storagePermissions)
        }
        for (p in finalPermission) {
            val result = ContextCompat.checkSelfPermission(this, p)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p)
            }
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                300
            )
            // Returns false right after starting the request, without waiting for the user's
            // answer; true means every permission was already granted.
            return false
        }
        return true
    }

    /**
     * Subclasses return false to skip the mock check and location observation started in onCreate.
     */
    open fun canSubscribeToMainObserver(): Boolean {
        return true
    }

    /**
     * Empty default for HolidayNavigation; subclasses that navigate override it.
     */
    override fun toNextDayVisit() {
    }
}
