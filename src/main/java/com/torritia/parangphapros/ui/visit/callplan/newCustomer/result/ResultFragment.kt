/*
 * Runs the screen shown after a visit is added. It reads the visit and customer from the hosting
 * VisitActivity's view model. While a button's work runs, both buttons are disabled and a progress
 * bar is shown. closeResult stores an upload record and starts its upload. startVisit decides the
 * radius result, may stop at a geofence dialog, or else marks the visit as started, records
 * history and survey, and opens check-in. Both paths end in leaveResult, which lifts the
 * activity's back-press block set in onViewCreated and pops the back stack. Storage work runs on
 * the IO dispatcher and view changes on Main.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer.result

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.ResultFragmentBinding
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.ui.visit.TempVisitViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shown after a visit was added for an existing or a new customer. The added visit is the one held
 * by the activity's view model. "Mulai Kunjungan" checks in at it right away; "Tutup" queues the
 * visit and its customer for upload and returns to the call plan. Back is blocked until one of the
 * two is chosen.
 */
@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through ?., so it does
     * nothing while no view exists.
     */
    private var binding: ResultFragmentBinding? = null

    /**
     * Both view models are scoped to this fragment; the visit itself is held in the activity's
     * view model.
     */
    private val viewModel by viewModels<ResultViewModel>()
    private val tempVisitViewModel by viewModels<TempVisitViewModel>()

    /**
     * Null when the fragment is detached or hosted by another activity; every entry point then
     * returns early.
     */
    private val visitActivity: VisitActivity?
        get() = activity as? VisitActivity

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
        // Without a VisitActivity host the view stays as inflated, with no texts and no click
        // listeners.
        val visitActivity = visitActivity ?: return
        visitActivity.preventCloseResultByBackPressed = true
        val visit = visitActivity.viewModel.visit
        binding?.apply {
            progressBar.visibility = View.GONE
            success.text = StringBuilder("Kunjungan berhasil ditambahkan")
            // Prefers the customer held by the activity's view model, then the visit's customer,
            // else an empty name.
            customerName.text = visitActivity.viewModel.customer?.name ?: visit?.customer?.name.orEmpty()
            btnResultVisit.text = StringBuilder("Mulai Kunjungan")
            btnResultVisit.setOnClickListener { startVisit() }
            btnCloseResult.setOnClickListener { closeResult() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held; later showProgress calls then do
        // nothing.
        binding = null
    }

    /**
     * Both buttons are off while work runs, so a second tap cannot start another close or
     * check-in.
     */
    private fun showProgress(isShow: Boolean) {
        binding?.apply {
            progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
            btnResultVisit.isEnabled = !isShow
            btnCloseResult.isEnabled = !isShow
        }
    }

    /**
     * Queues the added visit with its customer as waiting for upload, starts the background
     * upload, and leaves the add-visit screens. Without a visit it only leaves.
     */
    private fun closeResult() {
        val visitActivity = visitActivity ?: return
        // Tied to the view lifecycle, so the work is cancelled if the view is destroyed before it
        // finishes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            showProgress(true)
            // The record carries only the visit and its customer; its lists are empty and its
            // remaining fields are null.
            visitActivity.viewModel.visit?.let { visit ->
                val upload = UploadVisitCustomerDomain(
                    visit,
                    arrayListOf(),
                    arrayListOf(),
                    visit.customer,
                    emptyList(),
                    null,
                    null,
                    null,
                    null
                )
                // The insert completes on IO before the upload is started with the same record.
                withContext(Dispatchers.IO) { viewModel.insertWaitingUpload(upload) }
                viewModel.uploadVisitInBackground(visitActivity.token, upload)
            }
            // Runs whether or not a visit existed, so closing always leaves the screen.
            showProgress(false)
            leaveResult(visitActivity)
        }
    }

    /**
     * Checks in at the added visit as the detail screen does: the radius is the location's own
     * tolerance, else the geofence radius. Outside it, an active geofence blocks the check-in;
     * without a device fix, a geofence or customer coordinates the radius result stays unknown.
     */
    private fun startVisit() {
        val visitActivity = visitActivity ?: return
        // With no visit to check in at, the tap does nothing.
        val visit = visitActivity.viewModel.visit ?: return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            showProgress(true)
            // Waits for the first emission that is not Loading. If the flow ends without one, the
            // geofence counts as absent.
            val geofence = withContext(Dispatchers.IO) {
                viewModel.getGeofence(visitActivity.token).firstOrNull { it !is Resource.Loading }
            }?.data
            val currentLocation = visitActivity.location.value
            // The location's tolerance wins over the geofence radius. For example, a tolerance of
            // 50 with a geofence radius of 100 gives 50. With neither, the radius is 0.
            val radius = visit.location?.radiusToleranceInMeters ?: geofence?.radiusInMeter ?: 0
            val latitude = visit.location?.latitude
            val longitude = visit.location?.longitude
            // Example: a device 30 m from the customer with radius 50 gives true, and 70 m gives
            // false. A missing fix, geofence or coordinate gives null.
            val okCheckInRadius = if (currentLocation != null && geofence != null && latitude != null && longitude != null) {
                DistanceCalculatorUtils.calculateDistance(currentLocation, visit.location) <= radius
            } else null

            // Only a definite false with an active geofence stops here. A null result, or an
            // inactive geofence, lets the check-in go on, and that result is stored on the visit.
            if (okCheckInRadius == false && geofence?.active == true) {
                showProgress(false)
                openGeofenceDialog()
                return@launch
            }

            withContext(Dispatchers.IO) {
                // The visit as it was before check-in is kept, so a cancelled check-in can be
                // reverted.
                tempVisitViewModel.saveCurrentVisit(GsonUtils.gsonParser.toJson(visit))
                // checkIn runs before insertHistory, so the history entry gets the visit already
                // marked as started, together with the radius as a Long.
                checkIn(visit, okCheckInRadius)
                viewModel.insertHistory(visit, currentLocation, radius.toLong())
                visitActivity.viewModel.generateCompletedSurvey(visit.visitId, visit.customer, visit.visitDate)
            }
            // Stored on the activity's view model, which outlives this fragment once it is popped.
            visitActivity.viewModel.visitId = visit.visitId
            visitActivity.viewModel.customerId = visit.customer.customerId
            showProgress(false)
            leaveResult(visitActivity)
            // Runs after the pop, so this screen is already leaving when check-in opens.
            visitActivity.toCheckInFragment()
        }
    }

    /**
     * Changes the visit in place: it is the same object the activity's view model holds. The end
     * time is cleared so a started visit carries no end.
     */
    private fun checkIn(visit: Visit, okCheckInRadius: Boolean?) {
        visit.status = "CURRENT_VISITED"
        visit.startVisitTime = DateUtils.getCurrentDateTimeAsString()
        visit.endVisitTime = null
        visit.okCheckInRadius = okCheckInRadius
    }

    private fun leaveResult(visitActivity: VisitActivity) {
        // Cleared before the pop, so back navigation is blocked no longer than this screen is
        // shown.
        visitActivity.preventCloseResultByBackPressed = false
        visitActivity.popBackStack()
    }

    private fun openGeofenceDialog() {
        // Shows no dialog when the fragment has no activity.
        val dialog = activity?.let { AlertDialog.Builder(it).create() } ?: return
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_geofence, null)
        dialogLayout.findViewById<TextView>(R.id.btnNegative).setOnClickListener { dialog.dismiss() }
        dialogLayout.findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.geofence_title)
        dialogLayout.findViewById<TextView>(R.id.tvSubtitle).text = resources.getString(R.string.geofence_subtitle)
        // Makes the window background transparent, so only the inflated layout's own background
        // shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(dialogLayout)
        dialog.show()
    }
}
