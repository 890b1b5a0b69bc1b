/*
 * Shows an osmdroid map where a location is picked by scrolling the map under a fixed pin, then
 * saves it for the current customer. onViewCreated optionally loads a JSON location argument into
 * the view model, sets up the map and buttons, then observes the activity's location LiveData.
 * Each location update redraws the user dot, and the first one also creates the pin and a scroll
 * overlay that keeps writing the map center into viewModel.location. A null currMarker is the flag
 * that the pin has not been built yet.
 */
package com.torritia.parangphapros.ui.visit.createLocation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentChangeCustomerLocationBinding
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.VisitViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

@AndroidEntryPoint
class CreateLocationMapFragment : Hilt_CreateLocationMapFragment() {
    /**
     * Set in onCreateView; every use goes through a null check, so setup does nothing if no view
     * was inflated.
     */
    private var binding: FragmentChangeCustomerLocationBinding? = null
    private val activityViewModel by activityViewModels<VisitViewModel>()
    private val viewModel by viewModels<CreateLocationMapViewModel>()

    private var mMaps: MapView? = null
    /**
     * The pin being placed; once non-null, generateOverlay returns early, so later location
     * updates leave it alone.
     */
    private var currMarker: Marker? = null
    private var currUserMarker: Marker? = null
    /**
     * Last location received from the activity, used by the recenter button.
     */
    private var currLocation: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeCustomerLocationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // If present, the argument replaces viewModel.location; if it is absent and the view
            // model holds no location, the save button ignores taps.
            arguments?.getString("NEW_LOCATION_KEY")?.let {
                viewModel.location = GsonUtils.gsonParser.fromJson(it, LocationDomain::class.java)
            }

            // initMap must run before subscribeToObserver, because the marker code reads mMaps.
            initMap()
            setView()
            subscribeToObserver()
        }
    }

    private fun initMap() {
        mMaps = binding?.map
        // Reset so the first location update after a new view builds a fresh pin on this MapView.
        currMarker = null
        mMaps?.run {
            controller?.setZoom(18.0)
            setMaxZoomLevel(21.0)
            zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            showCopyright(true, false, WeakReference(context))
        }
    }

    private fun setView() {
        val binding = binding ?: return
        binding.ivBackgroundBack.setOnClickListener {
            openDialog()
        }

        binding.btnSaveLocation.setOnClickListener {
            // Both a customer and a location are required; otherwise the tap is ignored.
            val customer = activityViewModel.customer ?: return@setOnClickListener
            val location = viewModel.location ?: return@setOnClickListener
            if (customer.isDoctor) {
                // createNewLocation runs on IO; adding the location and navigating happen on Main
                // only after it returns, and the scope is cancelled with the view.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        viewModel.createNewLocation()
                    }
                    activityViewModel.customer?.addLocation(listOf(location))
                    (activity as VisitActivity?)?.toEditCustomerLocationFragment()
                }
            } else {
                // When isDoctor is false, the customer's locations are replaced by this single
                // location, with no view model call.
                customer.locations = listOf(location)
                activity?.onBackPressed()
            }
        }

        binding.ivBackgroundToLocation.setOnClickListener {
            // Works only after the pin exists and a location has been received; the pin is removed
            // and re-added at the end of the overlay list at the device position, which is also
            // copied into viewModel.location.
            currMarker?.run {
                mMaps?.overlays?.remove(this)
                currLocation?.let { loc ->
                    GeoPoint(loc.latitude, loc.longitude).also {
                        position = it
                        viewModel.location?.latitude = it.latitude
                        viewModel.location?.longitude = it.longitude
                        mMaps?.overlays?.add(this)
                        mMaps?.controller?.setCenter(it)
                        mMaps?.invalidate()
                    }
                }
            }
        }
    }

    /**
     * "Keluar" leaves the screen via back navigation; the other button only dismisses the dialog.
     */
    private fun openDialog() {
        val alertDialogBuilder = activity?.let { AlertDialog.Builder(it) }
        val alertDialog = alertDialogBuilder?.create()
        val view = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        view.findViewById<TextView>(R.id.btnNegative).run {
            text = StringBuilder("Keluar")
            setOnClickListener {
                activity?.onBackPressed()
                alertDialog?.dismiss()
            }
        }
        view.findViewById<Button>(R.id.btnPositive).run {
            text = StringBuilder("Tetap di halaman ini")
            setOnClickListener { alertDialog?.dismiss() }
        }
        view.findViewById<TextView>(R.id.tvWarning).run {
            text =
                StringBuilder("Perubahan tidak akan disimpan jika anda meninggalkan halaman ini.")
        }
        // A transparent window background leaves only the inflated layout visible.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setView(view)
        alertDialog?.show()
    }

    private fun generateOverlay(location: Location) {
        // Only the first non-null location builds the pin and scroll overlay.
        if (currMarker != null) return
        try {
            currMarker?.let { mMaps?.overlays?.remove(it) }
            currMarker = mMaps?.let { Marker(it) }
            // Stored coordinates win over the device's: with a null stored latitude and a device
            // latitude of 1.5, the pin goes to 1.5 and 1.5 is written back. If viewModel.location
            // is null, the device coordinates are used and nothing is stored.
            val lat = viewModel.location?.latitude ?: location.latitude
            val long = viewModel.location?.longitude ?: location.longitude
            val userLatLng = LatLng(lat, long)
            val userGeo = GeoPoint(userLatLng.latitude, userLatLng.longitude)

            if (viewModel.location?.latitude == null) {
                viewModel.location?.latitude = location.latitude
            }

            if (viewModel.location?.longitude == null) {
                viewModel.location?.longitude = location.longitude
            }

            currMarker?.apply {
                isDraggable = true
                position = userGeo
                infoWindow = null
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_marker_location_default
                )
                // Bottom anchor puts the pin's tip on the chosen point.
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            }
            currMarker?.let { mMaps?.overlays?.add(it) }

            // Keeps the marker on the map center while scrolling and stores that position
            mMaps?.overlays?.add(object : Overlay() {
                // On every scroll the pin moves to the map center and that center is copied into
                // viewModel.location. The pin falls back to 0.0 when the center is missing, while
                // the stored coordinates fall back to the device location. Returning super's
                // result leaves scroll handling to the map.
                override fun onScroll(
                    pEvent1: MotionEvent?,
                    pEvent2: MotionEvent?,
                    pDistanceX: Float,
                    pDistanceY: Float,
                    pMapView: MapView?
                ): Boolean {
                    currMarker!!.setPosition(
                        GeoPoint(
                            pMapView?.mapCenter?.latitude ?: 0.0,
                            pMapView?.mapCenter?.longitude ?: 0.0
                        )
                    )
                    viewModel.location.apply {
                        this?.let {
                            it.latitude = pMapView?.mapCenter?.latitude ?: location.latitude
                            it.longitude =
                                pMapView?.mapCenter?.longitude ?: location.longitude
                        }
                    }
                    return super.onScroll(pEvent1, pEvent2, pDistanceX, pDistanceY, pMapView)
                }
            })
            // Centers the map on the pin, so the pin and the map center match before any scroll.
            mMaps?.controller?.setCenter(userGeo)
            mMaps?.invalidate()
        } catch (e: Exception) {

        }
    }

    private fun generateUserOverlay(location: Location) {
        try {
            // The old user dot is removed before a new one is added, so only one is shown per
            // update.
            currUserMarker?.let { mMaps?.overlays?.remove(it) }
            currUserMarker = mMaps?.let { Marker(it) }
            val userLatLng = LatLng(location.latitude, location.longitude)
            val userGeo = GeoPoint(userLatLng.latitude, userLatLng.longitude)

            currUserMarker?.apply {
                position = userGeo
                infoWindow = null
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_user)
                // A centered anchor puts the dot's middle on the device position, unlike the pin's
                // bottom anchor.
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            }
            currUserMarker?.let { mMaps?.overlays?.add(it) }
            mMaps?.invalidate()
        } catch (e: Exception) {

        }
    }

    private fun subscribeToObserver() {
        val activity = (activity as VisitActivity?)
        // Tied to the view lifecycle. Null values are skipped, and the user dot is drawn before
        // the pin is built.
        activity?.location?.observe(viewLifecycleOwner) { location ->
            location?.let { nonNullLoc ->
                currLocation = nonNullLoc
                generateUserOverlay(nonNullLoc)
                generateOverlay(nonNullLoc)
            }
        }
    }
}
