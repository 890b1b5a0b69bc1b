/*
 * Shows one leave plan's name and remarks in an expanded bottom sheet and lets the user check in
 * to it. The arguments supply the leave id and a tomorrow flag, the fragment's view model loads
 * the leave, and an observer fills the view. On check-in, if the activity's leave list already
 * holds an IN_PROGRESS entry, a dialog asks to cancel it; confirming restores the saved current
 * leave and its upload record through the view model. Check-in then saves the selected leave to
 * the datastore, marks it IN_PROGRESS with location and start time, and opens the activity's
 * check-in screen.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet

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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentBottomSheetDetailLeaveBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.VisitViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BottomSheetDetailLeaveFragment : Hilt_BottomSheetDetailLeaveFragment() {
    private val mViewModel: DetailLeaveViewModel by viewModels()
    internal val activityViewModel: VisitViewModel by activityViewModels()
    private var binding: FragmentBottomSheetDetailLeaveBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomSheetDetailLeaveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the hosting dialog is a BottomSheetDialog; expanding it shows the whole
        // sheet without dragging.
        dialog?.let {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mViewModel.apply {
            // Missing arguments fall back to id 0L and a non-tomorrow visit.
            leaveId = arguments?.getLong("LEAVE_ID_KEY") ?: 0L
            isTomorrowVisit =  arguments?.getBoolean("IS_TOMORROW_VISIT") ?: false
        }

        initView()
        subscribeToObserver()
        // The observer is attached before loading starts, so the loaded leave reaches
        // updateDataToView.
        mViewModel.getLeaveById()
    }

    private fun initView() {
        binding?.apply {
            btnBack.setOnClickListener {
                dismiss()
            }
            btnTomorrowBack.setOnClickListener {
                dismiss()
            }
            btnCheckIn.setOnClickListener {
                checkInProgressLeave()
            }

            // For tomorrow's visit only btnTomorrowBack is shown; otherwise btnBack and btnCheckIn
            // are shown instead.
            val manageButton =
                if (mViewModel.isTomorrowVisit) View.VISIBLE else View.GONE
            val checkInButton =
                if (mViewModel.isTomorrowVisit) View.GONE else View.VISIBLE
            btnBack.visibility = checkInButton
            btnCheckIn.visibility = checkInButton
            btnTomorrowBack.visibility = manageButton
        }
    }

    private fun checkInProgressLeave() {
        // A null list counts as empty, so check-in proceeds without a dialog.
        val listData = activityViewModel.listLeave.value ?: emptyList()
        val listLeave: List<LeavePlanDomain> =
            listData.filter { it.status == "IN_PROGRESS" }
        if (listLeave.isNotEmpty()) {
            // Only the first IN_PROGRESS entry is named in the dialog.
            val previousLeaveName = listLeave[0]
            openDialog(previousLeaveName)
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                toCheckInFragment()
            }
        }
    }

    private fun openDialog(previousLeavePlan: LeavePlanDomain) {
        val builder = activity?.let {
            AlertDialog.Builder(it)
        }
        // With no activity the builder is null, and every later dialog call does nothing.
        val dialog = builder?.create()
        val leavePlan = mViewModel.leave.value

        val dialogLayout = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        dialogLayout.findViewById<TextView>(R.id.btnNegative).setOnClickListener {
            dialog?.dismiss()
        }
        dialogLayout.findViewById<Button>(R.id.btnPositive)
            .setOnClickListener {
                revertLeave()
                dialog?.dismiss()
            }
        // Fills the warning with the selected leave's name, or an empty string if it is not loaded
        // yet, and the in-progress leave's name.
        dialogLayout.findViewById<TextView>(R.id.tvWarning).text =
            dialogLayout.resources.getString(
                R.string.cancel_current_leave,
                leavePlan?.name ?: "",
                previousLeavePlan.name
            )

        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(dialogLayout)
        dialog?.show()
    }

    private fun revertLeave() {
        // Datastore reads run on IO; toCheckInFragment switches to Main for navigation.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val currLeave = readCurrentLeaveFromDatastore()
            val currUpload = readCurrentLeaveUploadFromDatastore()
            // Without a saved current leave nothing is restored, but check-in still continues.
            if (currLeave != null) {
                mViewModel.updateLeave(currLeave, currUpload)
            }
            toCheckInFragment()
        }
    }

    private suspend fun readCurrentLeaveFromDatastore(): LeavePlanDomain? {
        // firstOrNull takes a single snapshot of the preferences; a missing activity yields null.
        val preferences = activity?.applicationContext?.datastore?.data?.firstOrNull()
        val readLeave = preferences?.get(DataStoreUtils.CURRENT_LEAVE_KEY)
        val leave: LeavePlanDomain? = GsonUtils.gsonParser.fromJson(
            readLeave,
            LeavePlanDomain::class.java
        )
        return leave
    }

    private suspend fun readCurrentLeaveUploadFromDatastore(): RetryUploadLeaveDomain? {
        val preferences = activity?.applicationContext?.datastore?.data?.firstOrNull()
        val readCurrUpload = preferences?.get(DataStoreUtils.CURRENT_LEAVE_UPLOAD_KEY)

        var currUpload: RetryUploadLeaveDomain? = null
        // Any parse exception is swallowed and leaves the result null.
        try {
            currUpload = GsonUtils.uploadParser.fromJson(
                readCurrUpload, RetryUploadLeaveDomain::class.java
            )
        } catch (e:Exception) {
        }

        return currUpload
    }

    private suspend fun writeCurrentLeaveToDatastore() {
        // Read before switching threads, so the same leave object is used for the lookup and the
        // writes.
        val leavePlan: LeavePlanDomain? = mViewModel.leave.value
        var leaveUpload: RetryUploadLeaveDomain? = null

        withContext(Dispatchers.IO) {
            if (leavePlan != null) {
                leaveUpload =
                    activityViewModel.getRetryUploadByLeaveDomain(
                        leavePlan.id
                    )
            }
        }

        // With no loaded leave nothing is written.
        if (leavePlan == null) return
        context?.let { ctx ->
            val currCheckpoint: String = GsonUtils.gsonParser.toJson(leavePlan)
            DataStoreUtils.write(ctx, DataStoreUtils.CURRENT_LEAVE_KEY, currCheckpoint)
            // The upload key is written only when a retry-upload record exists for this leave id.
            if (leaveUpload != null) {
                val currUpload: String = GsonUtils.gsonParser.toJson(leaveUpload)
                DataStoreUtils.write(ctx, DataStoreUtils.CURRENT_LEAVE_UPLOAD_KEY, currUpload)
            }
        }
    }

    private suspend fun toCheckInFragment() {
        // If the leave is not loaded, this returns without navigating and the sheet stays open.
        val leavePlan = mViewModel.leave.value ?: return
        // The leave is serialized here before updateCurrentLeaveToInProgress changes it. The
        // datastore therefore keeps the pre-check-in state, which revertLeave later restores for
        // the previous leave.
        writeCurrentLeaveToDatastore()
        updateCurrentLeaveToInProgress(leavePlan)

        val bundle = Bundle().also {
            it.putLong("LEAVE_ID_KEY", leavePlan.id)
        }
        // Navigation and dismiss must run on Main, because revertLeave calls this from an IO
        // coroutine.
        withContext(Dispatchers.Main) {
            (activity as VisitActivity?)?.toLeaveCheckInFragment(bundle)
            dismiss()
        }
    }

    private suspend fun updateCurrentLeaveToInProgress(leavePlan: LeavePlanDomain) {
        // Without a known location, checkInLat and checkInLon become null.
        val location = (activity as VisitActivity?)?.location?.value
        // Changes the view model's leave object in place, clearing any end time and marking it
        // unsynchronized before it is saved.
        with(leavePlan) {
            status = "IN_PROGRESS"
            checkInLat = location?.latitude
            checkInLon = location?.longitude
            startLeaveTime = DateUtils.getCurrentDateTimeAsString()
            endLeaveTime = null
            isSynchronize = false
        }
        mViewModel.updateLeave(leavePlan)
    }

    private fun updateDataToView(leavePlan: LeavePlanDomain) {
        binding?.apply {
            tvLeaveName.text = leavePlan.name
            tvLeaveDescription.text = leavePlan.remarks
        }
    }

    private fun subscribeToObserver() {
        // Null emissions are ignored, so the view keeps its previous text.
        mViewModel.leave.observe(viewLifecycleOwner) {
            it?.let {
                updateDataToView(it)
            }
        }
    }
}
