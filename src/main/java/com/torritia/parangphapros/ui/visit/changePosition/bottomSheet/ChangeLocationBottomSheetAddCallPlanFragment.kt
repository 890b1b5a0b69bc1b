/*
 * Handles a location tap in the bottom sheet that adds a visit to the call plan. If the visit held
 * by changeLocationBottomSheetViewModel has a coordinate, it is saved through DetailVisitViewModel
 * off the main thread and the returned id is copied into the visit and VisitActivity. On a
 * non-zero id the activity then opens its result screen and the sheet closes. Otherwise a dialog
 * asks for a location and, on confirm, sends the visit and the chosen location as JSON to the
 * activity's change-location screen.
 */
package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class ChangeLocationBottomSheetAddCallPlanFragment :
    Hilt_ChangeLocationBottomSheetAddCallPlanFragment() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: DetailVisitViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Touch the lazy view model so it is created before the base view setup
        viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onItemClick(item: LocationDomain) {
        val visit = changeLocationBottomSheetViewModel.visit
        // One known coordinate is enough: a visit with a null latitude but a set longitude still
        // goes straight to saving.
        if (visit != null && (visit.location?.latitude != null || visit.location?.longitude != null)) {
            // Tied to the view lifecycle, so the save is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Only the first emitted id is used; an empty flow yields null and nothing further
                // happens.
                val result = viewModel.addVisit(visit).firstOrNull()
                result?.let { visitId ->
                    visit.visitId = visitId

                    (activity as? VisitActivity)?.apply {
                        // Inside apply the activity is the innermost receiver, so viewModel here
                        // binds to a VisitActivity member of that name if one exists, ahead of
                        // this fragment's own property.
                        viewModel.visit = visit
                        viewModel.visitId = visitId
                        viewModel.customerId = visit.customer.customerId
                        viewModel.visit?.visitId = visitId
                        viewModel.customer = visit.customer
                        viewModel.customer?.name = visit.customer.name
                    }
                }

                result?.let {
                    // Navigation and dismiss touch views, so they run on the main thread.
                    withContext(Dispatchers.Main) {
                        // A zero id leaves the sheet open without navigating.
                        if (it != 0L) {
                            val bundle = Bundle().apply {
                                putBoolean("IS_ADD_VISIT", true)
                            }
                            (activity as? VisitActivity)?.toResultFragment(bundle)
                            dismiss()
                        }
                    }
                }
            }
        } else {
            openDialog(item)
        }
    }

    private fun openDialog(location: LocationDomain) {
        // Null when the fragment is detached, which makes each alertDialog call below a no-op.
        val alertDialog: AlertDialog? = activity?.let { AlertDialog.Builder(it).create() }
        val view = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)

        view.findViewById<TextView>(R.id.btnNegative).apply {
            text = "Batal"
            setOnClickListener {
                alertDialog?.dismiss()
            }
        }

        view.findViewById<Button>(R.id.btnPositive).apply {
            text = "Masukkan lokasi"
            setOnClickListener {
                toChangeLocationFragment(location)
                alertDialog?.dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvWarning).apply {
            text = "Harap masukkan lokasi terlebih dahulu sebelum check-in."
        }
        // A transparent window background lets only the inflated layout's own background show.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setView(view)
        alertDialog?.show()
    }

    private fun toChangeLocationFragment(
        location: LocationDomain
    ) {
        // Does nothing when no visit is held. The visit JSON comes from the sheet's view model and
        // the location is serialised with the shared Gson parser; the receiving screen must read
        // these exact key strings.
        changeLocationBottomSheetViewModel.visit?.let { visit ->
            val newVisitJson = changeLocationBottomSheetViewModel.getVisitAsJson()
            val locationJson = GsonUtils.gsonParser.toJson(location)

            val bundle = Bundle().apply {
                putString("customer", newVisitJson)
                putBoolean("IS_ADD_VISIT", true)
                putString("LOCATION", locationJson)
            }

            (activity as? VisitActivity)?.toChangeCustomerLocationFragment(bundle)
        }
    }
}
