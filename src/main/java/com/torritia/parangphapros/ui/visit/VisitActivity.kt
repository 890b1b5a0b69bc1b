/*
 * Hosts the visit navigation graph and picks its start fragment from the intent's menu-mode extra.
 * On creation it starts reading session values from the DataStore, asks the holiday view model
 * about today, builds the graph, sets read mode and the start destination, and then watches a
 * visit adjustment flag that can open a bottom sheet. The public navigate helpers move between
 * destinations by action id. The documentation calls are passed on to documentationHelper. Back
 * press is gated by a flag together with read mode.
 */
package com.torritia.parangphapros.ui.visit

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.ActivityVisitBinding
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.documentation.IDocumentation
import com.torritia.parangphapros.ui.holiday.HolidayViewModel
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VisitActivity : Hilt_VisitActivity() {

    /**
     * Scoped to this activity through viewModels(). onCreate sets isReadMode and, when needed, the
     * visit state on it before the graph is set.
     */
    val viewModel: VisitViewModel by viewModels()
    private val holidayViewModel: HolidayViewModel by viewModels()

    /**
     * Assigned in onCreate. Every navigate and pop helper below uses it, so calling them before
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
        private set
    private lateinit var binding: ActivityVisitBinding

    /**
     * These four are overwritten by readSession on every DataStore emission. Until the first
     * emission arrives they keep the defaults shown here.
     */
    var employeeId: Long = 0
    var token: String    = ""
    var lastUpdate: String = ""
    var distributorId: Long? = null

    /**
     * While set, back press is ignored unless the activity is in read mode.
     */
    var preventCloseResultByBackPressed = false
    /**
     * Assigned from outside this class. While it is null, the four documentation forwarders below
     * silently do nothing.
     */
    var documentationHelper: IDocumentation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // readSession only launches a coroutine and returns at once, so the code that follows
        // cannot rely on the session fields being filled yet.
        readSession()
        getIsOffDay()

        // R.id.container must hold a NavHostFragment; otherwise the cast throws
        // ClassCastException.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.container) as NavHostFragment
        navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.visit_navigation)

        // The visit state is set before the graph, so the start fragment already sees the tomorrow
        // filter when it first reads the view model.
        if (intent.getBooleanExtra("VISIT_TOMORROW_KEY", false)) {
            viewModel.setVisitState(SortFilterItem(1, "Esok Hari"))
        }

        // Only the leave-plan branch builds arguments. Every other start destination receives null
        // arguments.
        var bundle: Bundle? = null
        when(intent.getStringExtra("VISIT_ACTIVITY_MENU_MODE")) {
            "HISTORY_MENU" -> {
                viewModel.isReadMode = true
                graph.setStartDestination(R.id.historyFragment)
            }
            "LEAVE_PLAN_GENERATED_MENU" -> {
                // When the extra is absent this falls back to -1L, and that value is still
                // forwarded to the start fragment.
                val id = intent.getLongExtra("LEAVE_ID_KEY", -1L)
                bundle = Bundle()
                bundle.putLong("LEAVE_ID_KEY", id)
                bundle.putBoolean("IS_ABSENT_LEAVE_KEY", true)
                viewModel.isReadMode = false
                graph.setStartDestination(R.id.leaveCheckInFragment)
            }
            "CUSTOMER_MENU" -> {
                viewModel.isReadMode = false
                graph.setStartDestination(R.id.customersFragment)
            }
            else -> {
                viewModel.isReadMode = false
                graph.setStartDestination(R.id.visitFragment)
            }
        }

        // The bundle becomes the argument set of the chosen start destination.
        navController.setGraph(graph, bundle)
        // This runs after setGraph because the flag can trigger navigation, which needs a graph
        // already in place.
        checkVisitAdjusted()
    }

    private fun readSession() {
        lifecycleScope.launch {
            // DataStore's data flow does not complete, so this collection runs until
            // lifecycleScope is cancelled and refreshes the fields on every preference change.
            // Missing keys fall back to 0L, "" or null.
            applicationContext.datastore.data.collect { prefs ->
                token    = prefs[DataStoreUtils.TOKEN]            ?: ""
                employeeId = prefs[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0L
                lastUpdate = prefs[DataStoreUtils.LAST_UPDATE]   ?: ""
                distributorId = prefs[DataStoreUtils.USER_DISTRIBUTOR_ID_KEY]?.toLong()
            }
        }
    }

    private fun getIsOffDay() {
        // The current date-time is moved into the device's default zone before the holiday lookup.
        val date = DateUtils.getCurrentDateTime().withZoneSameInstant(ZoneId.systemDefault())
        holidayViewModel.getIsHoliday(date)
    }

    private fun checkVisitAdjusted() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity stops and restarts it on
            // each return to STARTED. The restarted flow emits the current value again, so a flag
            // still stored as true reopens the bottom sheet every time the activity becomes
            // started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@VisitActivity.datastore.data.collect { prefs ->
                    val isVisitAdjusted = prefs[DataStoreUtils.VISIT_ADJUSTMENT_KEY]

                    if (isVisitAdjusted != null) {
                        // Only the text "true", in any letter case, navigates. Any other value or
                        // a missing key does nothing.
                        if (isVisitAdjusted.toBoolean()) toBottomSheetVisitAdjustmentFragment()
                    }
                }
            }
        }
    }

    /**
     * Each helper navigates by action id. Navigation throws IllegalArgumentException if the action
     * cannot be reached from the current destination.
     */
    fun toVisitFragment()            { navController.navigate(R.id.toVisitFragment) }
    fun toVisitMapFragment()         { navController.navigate(R.id.toVisitMapFragment) }
    fun toDetailVisitFragment(bundle: Bundle) { navController.navigate(R.id.toDetailVisitFragment, bundle) }
    fun toVisitBottomSheet(bundle: Bundle)    { navController.navigate(R.id.toVisitBottomSheet, bundle) }
    fun toChangeCustomerLocationFragment(bundle: Bundle) {
        navController.navigate(R.id.toChangeCustomerLocationFragment, bundle)
    }
    fun toCheckInFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toCheckInFragment, bundle) }
    fun toVisitHistoryFragment(bundle: Bundle)   { navController.navigate(R.id.toVisitHistoryFragment, bundle) }
    fun toVisitLocationDetail(bundle: Bundle)    { navController.navigate(R.id.toVisitLocationDetail, bundle) }
    fun toEditCustomer(bundle: Bundle)           { navController.navigate(R.id.toEditCustomer, bundle) }
    fun toNewCustomer(bundle: Bundle?)           { navController.navigate(R.id.toNewCustomer, bundle) }
    fun toExistingCustomer(bundle: Bundle?)      { navController.navigate(R.id.toExistingCustomerFragment, bundle) }
    fun toResultFragment(bundle: Bundle?)        { navController.navigate(R.id.toResultFragment, bundle) }
    fun toChangeLocationBottomSheetAddCallPlanFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toChangeLocationBottomSheetAddCallPlanFragment, bundle)
    }
    fun toChangeLocationBottomSheetCallPlanFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toChangeLocationBottomSheetCallPlanFragment, bundle)
    }
    fun toChangeVisitLocationFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toChangeVisitLocationFragment, bundle)
    }
    fun toEditCustomerLocationFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toEditCustomerLocationFragment, bundle)
    }
    fun toEditCustomerAddLocationFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toEditCustomerAddLocationFragment, bundle)
    }
    fun toBottomSheetLeaveDetailFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toBottomSheetDetailLeaveFragment, bundle)
    }
    fun toLeaveCheckInFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toLeaveCheckInFragment, bundle)
    }
    fun toLeaveLocationDetailFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toLeaveLocationDetailFragment, bundle)
    }
    fun toExtraLeaveFragment()                   { navController.navigate(R.id.toExtraLeaveFragment) }
    fun toLeaveResultFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toLeaveResultFragment, bundle)
    }
    fun toCreateLocationMapFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toCreateLocationMapFragment, bundle)
    }
    fun toCreateLocationFormFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toCreateLocationFormFragment, bundle)
    }
    fun toBottomSheetVisitResumeFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toBottomSheetVisitResumeFragment, bundle)
    }
    fun toBottomSheetCustomerDiscussionFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toBottomSheetCustomerDiscussionFragment, bundle)
    }
    fun toCustomerListFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toCustomerListFragment, bundle)
    }
    fun toBottomSheetLeavePlanRemarkFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toBottomSheetLeavePlanRemarkFragment, bundle)
    }
    fun toBottomSheetInfoFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toBottomSheetInfoFragment, bundle)
    }
    /**
     * This is private and is reached only through checkVisitAdjusted.
     */
    private fun toBottomSheetVisitAdjustmentFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toBottomSheetVisitAdjustmentFragment, bundle)
    }
    fun toAllDocumentationFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toAllDocumentationFragment, bundle)
    }
    fun toProductSupportingFileFragment(bundle: Bundle? = null) {
        navController.navigate(R.id.toProductSupportingFileFragment, bundle)
    }
    /**
     * Each call pops that destination and everything above it, in the listed order. An id that is
     * not on the back stack returns false and changes nothing, so absent destinations are simply
     * skipped.
     */
    fun popBackStack() {
        navController.popBackStack(R.id.customersFragment, true)
        navController.popBackStack(R.id.resultFragment, true)
        navController.popBackStack(R.id.changeCustomerLocationFragment, true)
        navController.popBackStack(R.id.newCustomerFragment, true)
        navController.popBackStack(R.id.existingCustomerFragment, true)
    }
    /**
     * This follows the same rule as popBackStack above: the extra-leave and leave-result
     * destinations are removed only if they are present on the stack.
     */
    fun popExtraLeaveBackStack() {
        navController.popBackStack(R.id.extraLeaveFragment, true)
        navController.popBackStack(R.id.leaveResultFragment, true)
    }
    /**
     * This passes straight through to NavController. With inclusive true, the destination itself
     * is removed as well.
     */
    fun popBackStack(fragmentId: Int, inclusive: Boolean) {
        navController.popBackStack(fragmentId, inclusive)
    }

    /**
     * The helper's suspend delete runs only when documentationHelper is set; otherwise the call
     * completes without effect.
     */
    suspend fun deleteDocPhoto()                     { documentationHelper?.deleteDocPhoto() }
    suspend fun deleteDocSignature()                 { documentationHelper?.deleteDocSignature() }

    /**
     * This is forwarded to documentationHelper rather than to navController, so it does nothing
     * while the helper is null.
     */
    fun toSignatureFragment(bundle: Bundle? = null) {
        documentationHelper?.toSignatureFragment(bundle)
    }
    fun toEditDocumentationPhotoFragment(bundle: Bundle? = null) {
        documentationHelper?.toEditDocumentationPhotoFragment(bundle)
    }

    /**
     * Back press is ignored while closing is prevented, unless in read mode.
     */
    override fun onBackPressed() {
        // For example, with the flag set and isReadMode false, back press is swallowed. With the
        // flag cleared, or in read mode, the default back handling runs.
        if (!preventCloseResultByBackPressed || viewModel.isReadMode) super.onBackPressed()
    }
}
