/*
 * Shows the result screen for an extra leave plan that arrives as JSON in the fragment arguments,
 * and lets the user either start it now or close it. Closing queues the leave for upload and
 * returns to the visit screen. Starting first checks the activity's leave list for one already
 * IN_PROGRESS and, if one exists, asks in a dialog before going on. Going on saves the leave JSON
 * to the datastore, marks the leave IN_PROGRESS with the activity's location and the current time,
 * then opens the leave check-in screen with the leave id. Back-press closing is blocked while the
 * screen is shown and released just before leaving it.
 */
package com.torritia.parangphapros.ui.visit.callplan.extraLeave.result

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.ResultFragmentBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.VisitViewModel
import com.torritia.parangphapros.ui.visit.checkin.leave.CheckInLeaveViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LeaveResultFragment : Hilt_LeaveResultFragment() {

    companion object {
        const val EXTRA_LEAVE_ITEM = "EXTRA_LEAVE_ITEM"
    }

    /**
     * Set in onCreateView and never cleared here; every use goes through ?., so calls made before
     * inflation do nothing.
     */
    private var binding : ResultFragmentBinding? = null

    /**
     * Holds the parsed leave, which stays null when the argument is missing or blank; both buttons
     * then skip all leave work.
     */
    internal val viewModel by viewModels<LeaveResultViewModel>()
    private val activityViewModel by activityViewModels<VisitViewModel>()
    internal val checkInLeaveViewModel by viewModels<CheckInLeaveViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(activity == null) return
        preventCloseByBackPressed(true)
        initView()
        arguments?.getString(EXTRA_LEAVE_ITEM)?.let{
            if(it.isNotBlank()) viewModel.leave = GsonUtils.gsonParser.fromJson(it, LeavePlanDomain::class.java)
        }
    }

    private fun initView(){
        binding?.apply {
            with(btnResultVisit){
                text = StringBuilder("Lakukan Sekarang")
                setOnClickListener {
                    addExtraLeave("IN_PROGRESS")
                }
            }
            btnCloseResult.setOnClickListener {
                addExtraLeave("NOT_DONE")
            }
        }
    }

    private fun addExtraLeave(status: String){
        // Runs on Main because the NOT_DONE branch navigates directly.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
            when(status){
                "NOT_DONE" -> {
                    viewModel.leave?.let {
                        checkInLeaveViewModel.insertWaitingUpload(it)
                        // The token is an empty string when no activity is attached or the token
                        // is null.
                        checkInLeaveViewModel.uploadLeaveInBackground((activity as VisitActivity?)?.token.orEmpty(), it)
                    }
                    // Released before navigating so the visit screen is not left with back-press
                    // blocked.
                    preventCloseByBackPressed(false)
                    (activity as VisitActivity?)?.toVisitFragment()
                }

                else -> { checkCurrentLeave() }
            }
        }
    }

    internal fun checkCurrentLeave(){
        // A missing list counts as empty; with two IN_PROGRESS leaves, only the first one is named
        // in the dialog.
        val listLeave = activityViewModel.listLeave.value ?: emptyList()
        val listInProgressLeave = listLeave.filter { it.status == "IN_PROGRESS" }
        if(listInProgressLeave.isNotEmpty())
            openDialog(listInProgressLeave[0])
        else
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                toCheckInFragment()
            }
    }

    private fun openDialog(previousLeavePlan: LeavePlanDomain){
        // The dialog is null when no activity is attached, so every later dialog call is skipped.
        val dialog = activity?.let {
            AlertDialog.Builder(it).create()
        }

        val currentLeavePlan = viewModel.leave
        val viewDialog = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        with(viewDialog){
            findViewById<TextView>(R.id.btnNegative).setOnClickListener {
                dialog?.dismiss()
            }
            findViewById<Button>(R.id.btnPositive).setOnClickListener {
                // The positive button restores the stored leave and then proceeds. The negative
                // button only dismisses and changes nothing.
                revertLeave()
                dialog?.dismiss()
            }
            // The format string receives the new leave's name first, then the name of the leave
            // already in progress.
            findViewById<TextView>(R.id.tvWarning).text =
                resources.getString(R.string.cancel_current_leave, currentLeavePlan?.name.orEmpty(), previousLeavePlan.name)
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(viewDialog)
        dialog?.show()
    }

    private fun revertLeave(){
        // Reads the last leave written under CURRENT_LEAVE_KEY, which toCheckInFragment writes,
        // and saves it back before proceeding.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            val leave = readCurrentLeaveFromDatastore()
            if (leave != null) {
                viewModel.updateLeave(leave)
            }
            toCheckInFragment()
        }
    }

    private suspend fun readCurrentLeaveFromDatastore() : LeavePlanDomain? {
        val context = activity?.applicationContext
        // Only the first datastore emission is read; a missing context or key yields null JSON,
        // and Gson returns null for null input.
        val currentLeaveJson = context?.datastore?.data?.firstOrNull()?.get(DataStoreUtils.CURRENT_LEAVE_KEY)
        return GsonUtils.gsonParser.fromJson(currentLeaveJson, LeavePlanDomain::class.java)
    }

    internal fun preventCloseByBackPressed(isPrevent: Boolean){
        if(activity is VisitActivity){
            (activity as? VisitActivity)?.preventCloseResultByBackPressed = isPrevent
        }
    }

    /**
     * Called before the IN_PROGRESS update, so the stored JSON keeps the leave's earlier status
     * and times.
     */
    private suspend fun writeCurrentLeaveToDatastore(){
        val context = context
        viewModel.leave?.let { leave ->
            if(context != null)
                DataStoreUtils.write(context, DataStoreUtils.CURRENT_LEAVE_KEY, GsonUtils.gsonParser.toJson(leave))
        }
    }

    /**
     * Mutates the object in place; since toCheckInFragment passes viewModel.leave, the view
     * model's copy changes too.
     */
    private suspend fun updateCurrentLeaveToInProgress(leavePlan: LeavePlanDomain){
        // With no known location, both coordinates become null.
        val location = (activity as VisitActivity?)?.location?.value
        with(leavePlan){
            status = "IN_PROGRESS"
            checkInLat = location?.latitude
            checkInLon = location?.longitude
            startLeaveTime = DateUtils.getCurrentDateTimeAsString()
            // Clears the end time and marks the leave unsynchronized, so it counts as restarted
            // and not yet uploaded.
            endLeaveTime = null
            isSynchronize = false
        }

        viewModel.updateLeave(leavePlan)
    }

    private suspend fun toCheckInFragment(){
        // Returns without saving or navigating when no leave was parsed.
        val leave = viewModel.leave ?: return
        // Must run before updateCurrentLeaveToInProgress so that revertLeave can later restore the
        // snapshot taken before the update.
        writeCurrentLeaveToDatastore()
        updateCurrentLeaveToInProgress(leave)
        val bundle = Bundle().apply {
            putLong("LEAVE_ID_KEY", leave.id)
        }
        // Activity navigation must run on the main thread.
        withContext(Dispatchers.Main){
            preventCloseByBackPressed(false)
            (activity as VisitActivity?)?.apply {
                // Pops the extra-leave entries first, so check-in opens in their place.
                popExtraLeaveBackStack()
                toLeaveCheckInFragment(bundle)
            }
        }
    }
}
