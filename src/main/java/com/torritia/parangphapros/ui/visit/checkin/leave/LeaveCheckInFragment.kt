/*
 * Shows a leave that is in progress and lets the user check out of it. It reads the leave id and
 * absence flag from the arguments and asks the view model to load that leave. Each loaded value is
 * copied into the shared documentation and data-input view models before the header views are
 * filled. A lazily started coroutine ticks an elapsed-time counter from the leave's start time.
 * Check-out needs a valid signature and photo, then persists, queues and uploads the finished
 * leave on IO and navigates back.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.databinding.FragmentLeaveCheckInBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.ui.documentation.DocumentationFragment
import com.torritia.parangphapros.ui.documentation.DocumentationLeave
import com.torritia.parangphapros.ui.documentation.DocumentationViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.CheckInDataInputViewModel
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.LeaveRemarkFragment
import com.torritia.parangphapros.utils.TotalUploadHolder
import com.torritia.parangphapros.utils.UploadCounter
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LeaveCheckInFragment : Hilt_LeaveCheckInFragment() {

    private var _binding: FragmentLeaveCheckInBinding? = null
    /**
     * Nullable accessor, so every view access goes through safe calls and becomes a no-op when no
     * binding exists.
     */
    private val binding get() = _binding

    private var visitActivity: VisitActivity? = null

    /**
     * Built lazily by getElapseTime. A cancelled job cannot be started again, so every cancel in
     * onPause and onStop is followed by a fresh lazy job for the next onResume to start.
     */
    private var timeElapseJob: Job? = null

    private val mViewModel: CheckInLeaveViewModel by viewModels()
    private val documentationViewModel: DocumentationViewModel by activityViewModels()
    private val checkInDataInputViewModel: CheckInDataInputViewModel by activityViewModels()

    /**
     * Cached from the leave LiveData and null until the first emission. The check-out, location
     * and ticker code all read this copy.
     */
    private var leavePlan: LeavePlanDomain? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        _binding = FragmentLeaveCheckInBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {thisActivity ->
            visitActivity = thisActivity as VisitActivity
            visitActivity?.documentationHelper = DocumentationLeave(documentationViewModel,
                visitActivity?.navController
            )

            // When there is no arguments bundle, the id falls back to 0L and the flag to false.
            mViewModel.leaveId = arguments?.getLong("LEAVE_ID_KEY")?:0L
            mViewModel.isAbsentLeave = arguments?.getBoolean("IS_ABSENT_LEAVE_KEY")?:false

            // The ticker created here stays idle until onResume starts it. The observer is
            // registered before the load request is issued.
            initView()
            getElapseTime()
            subscribeToObserver()

            mViewModel.getLeaveById()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts only a job that has not started yet. On a running or cancelled job this call does
        // nothing.
        timeElapseJob?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticker, and the next line replaces it with an unstarted job so that resuming
        // can tick again.
        timeElapseJob?.cancel()
        getElapseTime()
    }

    override fun onStop() {
        super.onStop()
        // Repeats the pause handling, so the lazy job created in onPause is replaced without ever
        // running.
        timeElapseJob?.cancel()
        getElapseTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        timeElapseJob?.cancel()

        // Detaches the helper and clears the activity-scoped view models so the next screen does
        // not see this leave's documentation or remark.
        visitActivity?.documentationHelper = null
        documentationViewModel.reset()
        checkInDataInputViewModel.reset()
    }

    private fun initView() {
        binding?.apply {
            ivBackgroundBack.setOnClickListener {
                activity?.onBackPressed()
            }

            rlLocationDetail.setOnClickListener {
                val args = Bundle().apply {
                    putLong("LEAVE_ID_KEY", leavePlan?.id ?:0L)
                }
                visitActivity?.toLeaveLocationDetailFragment(args)
            }

            // The signature is checked before the photo, so a missing signature is reported first.
            // Only when both are valid does updateLeaveData run.
            btnCheckOut.setOnClickListener {
                when {
                    !mViewModel.isSignatureValid -> openDialog(
                        "Anda harus melengkapi Tanda Tangan Pelanggan sebelum melakukan check-out.",
                        "Lengkapi data")
                    !mViewModel.isDocumentPhotoValid -> openDialog(
                        "Anda harus melengkapi Foto Kegiatan sebelum melakukan check-out.",
                        "Lengkapi data")
                    else -> updateLeaveData()
                }
            }

            // Using replace keeps a single fragment in each container, even when the child
            // fragments were restored with the view.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.containerDocumentationLeave, DocumentationFragment())
                replace(R.id.containerRemark, LeaveRemarkFragment())
                commit()
            }
        }
    }

    private fun updateLeaveData() {
        // Does nothing if the leave has not loaded yet. The status and end time are set on the
        // cached object before it is persisted.
        leavePlan?.let { leavePlanData ->
            leavePlanData.status = "DONE"
            leavePlanData.endLeaveTime = DateUtils.getCurrentDateTimeAsString()

            val upload = UploadCounter.countUpload(
                mViewModel.leaveDocumentation?.signature,
                mViewModel.leaveDocumentation?.photo
            )
            // A null total counts as 0. For example, null plus 2 gives 2, and a later check-out
            // adding 3 gives 5.
            TotalUploadHolder.totalUpload = (TotalUploadHolder.totalUpload ?: 0) + upload

            // The steps run in order on IO: update the leave, queue it as waiting, start the
            // background upload with the token (or an empty string), clear the stored
            // current-leave keys, then mark the absent date done. Because this runs in the view's
            // scope, destroying the view cancels the remaining steps.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                mViewModel.updateLeave(leavePlanData)
                mViewModel.insertWaitingUpload(leavePlanData)
                mViewModel.uploadLeaveInBackground(
                    visitActivity?.token ?:"",
                    leavePlanData
                )
                // When the fragment is detached, the stored keys are not cleared.
                context?.let {
                    DataStoreUtils.remove(it, DataStoreUtils.CURRENT_LEAVE_KEY)
                    DataStoreUtils.remove(it, DataStoreUtils.CURRENT_LEAVE_UPLOAD_KEY)
                }

                if (mViewModel.isAbsentLeave) {
                    mViewModel.updateAbsentDateIsDoneByDate(leavePlanData.leaveDate, true)
                }

                // Navigation has to run on the main thread, so the back press is switched there.
                withContext(Dispatchers.Main) {
                    visitActivity?.onBackPressed()
                }
            }
        }
    }

    private fun getElapseTime() {
        // Runs on Default in the fragment's lifecycle scope. It is created lazily so that only
        // onResume begins ticking.
        timeElapseJob = lifecycleScope.launch(context = Dispatchers.Default, start = CoroutineStart.LAZY) {
            while(isActive) {
                leavePlan?.startLeaveTime?.let {
                    val startLeaveTime = DateUtils.getDateTimeFromString(it)

                    // This is the elapsed time in milliseconds. For 3,725,000 ms the result is
                    // hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, shown as "01 : 02
                    // : 05".
                    val endTime = Instant.now().toEpochMilli() - startLeaveTime
                    val hours = TimeUnit.MILLISECONDS.toHours(endTime)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(endTime) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(endTime)
                    )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(endTime) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(endTime)
                    )
                    // View updates are switched back to the main thread.
                    withContext(Dispatchers.Main) {
                        binding?.tvTime?.text = getTimeString(hours, minutes, seconds)
                    }

                    delay(1000L)
                }
            }
        }
    }

    /**
     * Each field below 10 gets a leading zero. Larger values print every digit, so 123 hours shows
     * as "123 : 04 : 09".
     */
    fun getTimeString(hours: Long, minutes: Long, seconds: Long): String {
        return StringBuilder()
            .append("${if (hours < 10) "0" else ""}$hours : ")
            .append("${if (minutes < 10) "0" else ""}$minutes : ")
            .append(if (seconds < 10) "0$seconds" else "$seconds")
            .toString()
    }

    private fun setDataToView() {
        binding?.apply {
            leavePlan?.let {
                tvLeaveName.text = it.name
                tvLeaveCategory.text = it.category

                // The check-in time is shown only when a start time exists. It is formatted as
                // HH:mm in the device's default zone from the epoch milliseconds that DateUtils
                // returns.
                it.startLeaveTime?.let { startLeaveTime ->
                    val formatter = DateTimeFormatter.ofPattern("HH:mm")
                    val checkInTime =  Instant.ofEpochMilli(DateUtils.getDateTimeFromString(startLeaveTime))
                        .atZone(ZoneId.systemDefault()).format(formatter)

                    tvCheckInTime.text = resources.getString(R.string.check_in_time, checkInTime)
                }
            }
        }
    }

    /**
     * Both buttons only dismiss, and only the positive label and the warning text vary. Without an
     * activity the dialog is null, so every call on it does nothing.
     */
    private fun openDialog(warningText: String, positiveButtonText: String) {
        val dialogBuilder = activity?.let { AlertDialog.Builder(it).create() }

        val dialogBinding = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        dialogBinding.findViewById<TextView>(R.id.btnNegative).apply {
            text = "Batal"
            setOnClickListener {
                dialogBuilder?.dismiss()
            }
        }
        dialogBinding.findViewById<Button>(R.id.btnPositive).apply {
            text = positiveButtonText
            setOnClickListener {
                dialogBuilder?.dismiss()
            }
        }
        dialogBinding.findViewById<TextView>(R.id.tvWarning).apply {
            text = warningText
        }

        // A transparent window background lets the inflated layout's own background show.
        dialogBuilder?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialogBuilder?.setView(dialogBinding)
        dialogBuilder?.show()
    }

    private fun subscribeToObserver() {
        // Bound to the view lifecycle, so emissions stop once the view is destroyed.
        mViewModel.leave.observe(viewLifecycleOwner) {
            leavePlan = it

            checkInDataInputViewModel.apply {
                // A null leave is passed on as id 0L with a null remark.
                setLeavePlanId(it?.id ?:0L)
                setLeavePlanRemark(it?.remarks)
            }

            documentationViewModel.apply {
                leavePlanId = it?.id ?:0L
                // The session fields are copied only when a host activity is set.
                visitActivity?.let { activity ->
                    isReadMode = activity.viewModel.isReadMode
                    token = activity.token
                    employeeId = activity.employeeId
                    lastUpdate = activity.lastUpdate
                }
            }
            // Runs on every emission, after the id and session fields above have been assigned.
            documentationViewModel.getDocumentationByLeaveId()

            setDataToView()
        }
    }
}
