/*
 * Lets the user set a customer's position on an osmdroid map and save it through
 * ChangeLocationViewModel. onViewCreated parses the visit and location passed as JSON arguments
 * into the view model. It then sets up the map, wires the buttons and starts the observers. Each
 * device location from the host VisitActivity redraws the user marker, and the first one also
 * places the customer marker. The view model's location object is the shared state: the marker,
 * map scrolling and the to-location button all write into it, and the save button sends it to
 * updateLocation.
 */
package com.torritia.parangphapros.ui.visit.changePosition

import android.content.Context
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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentChangeCustomerLocationBinding
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

/**
 * The host must be a VisitActivity, because onViewCreated casts the activity to it and the
 * observers read its location LiveData.
 */
@AndroidEntryPoint
class ChangeCustomerLocationFragment : Hilt_ChangeCustomerLocationFragment() {

    private lateinit var binding: FragmentChangeCustomerLocationBinding
    /**
     * Assigned only in onViewCreated, so the dialog and the observers can run only after that.
     */
    private lateinit var visitActivity: VisitActivity
    private var mMaps: MapView? = null
    /**
     * Customer marker. Once it is non-null, generateOverlay returns early, so it is built only
     * from the first location that arrives.
     */
    private var currMarker: Marker? = null
    private var currUserMarker: Marker? = null
    /**
     * Last device location. It stays null until VisitActivity emits one, and until then the
     * to-location button does nothing.
     */
    private var currLocation: Location? = null
    private var isAddVisit = false
    private val viewModel: ChangeLocationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeCustomerLocationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity attached, nothing here runs and visitActivity stays uninitialized.
        activity?.let {
            visitActivity = it as VisitActivity
            val customer = arguments?.getString("customer")
            val location = arguments?.getString("LOCATION")

            // A missing "customer" argument gives the view model a null visit instead of failing.
            viewModel.setVisit(
                customer?.let { it1 -> GsonUtils.getGsonParser().fromJson(it1, Visit::class.java) })

            viewModel.setLocation(
                location?.let { it1 -> GsonUtils.getGsonParser()
                    .fromJson(it1, LocationDomain::class.java) })
            isAddVisit = arguments?.getBoolean("IS_ADD_VISIT") ?: false

            // initMap must come first so that mMaps is set before setView's handlers or a location
            // emission use it.
            initMap()
            setView()
            subscribeToObserver()
        }
    }

    private fun initMap() {
        mMaps = binding.map
        mMaps?.apply {
            // Starts at zoom 18 and caps zoom at 21. The built-in zoom buttons are hidden, so
            // zooming is by pinch only.
            controller?.setZoom(18.0)
            maxZoomLevel = 21.0
            zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            showCopyright(true, false, WeakReference<Context?>(context))
        }
    }

    private fun setView() {
        binding.ivBackgroundBack.setOnClickListener { openDialog() }
        binding.btnSaveLocation.setOnClickListener{
            // The launch is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed. If the view model holds no location, the screen closes without saving.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel.getLocation()?.let { viewModel.updateLocation(it) }
                activity?.onBackPressed()
            }
        }
        binding.ivBackgroundToLocation.setOnClickListener {
            currMarker?.let {
                // Removing and re-adding the marker moves it to the end of the overlay list.
                mMaps?.overlays?.remove(currMarker)

                currLocation?.let { location ->
                    val newPoint =
                        GeoPoint(location.latitude, location.longitude)
                    // Copies the device coordinates into the view model's location, so a later
                    // save stores them and not the marker's old spot.
                    viewModel.getLocation()?.apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    it.position = newPoint
                    mMaps?.overlays?.add(currMarker)
                    mMaps?.apply {
                        controller?.setCenter(newPoint)
                        invalidate()
                    }
                }
            }
        }
    }

    private fun openDialog() {
        // The dialog is null when the fragment is detached, and every dialog call below is then
        // skipped.
        val dialog: AlertDialog? =
            activity?.let {
                AlertDialog.Builder(it).create()
            }
        val inflater = this.layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_cancel_current_visit, null)

        dialogLayout.findViewById<TextView>(R.id.btnNegative).apply {
            text = "Keluar"
            setOnClickListener {
                // Leaves the screen without saving any change to the location.
                visitActivity.onBackPressed()
                dialog?.dismiss()
            }
        }

        dialogLayout.findViewById<Button>(R.id.btnPositive).apply {
            text = "Tetap di halaman ini"
            setOnClickListener {
                dialog?.dismiss()
            }
        }

        dialogLayout.findViewById<TextView>(R.id.tvWarning).apply {
            text =
                "Perubahan tidak akan disimpan jika anda meninggalkan halaman ini."
        }

        // A transparent window lets the inflated layout's own background and shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(dialogLayout)
        dialog?.show()
    }

    private fun generateOverlay(location: Location) {
        if (currMarker != null) {
            return
        }
        try {
            mMaps?.overlays?.remove(currMarker)
            currMarker = mMaps?.let { Marker(it) }
            // Fills in only the missing coordinates from the device. For example, a stored
            // latitude of -6.2 with a null longitude keeps -6.2 and takes the device longitude.
            if (viewModel.getLocation()?.latitude == null) {
                viewModel.getLocation()?.latitude = location.latitude
            }
            if (viewModel.getLocation()?.longitude == null) {
                viewModel.getLocation()?.longitude = location.longitude
            }
            // The elvis fallbacks also cover a view model that holds no location object at all.
            val latLng = LatLng(
                viewModel.getLocation()?.latitude ?: location.latitude,
                viewModel.getLocation()?.longitude ?: location.longitude
            )
            val newPoint = GeoPoint(latLng.latitude, latLng.longitude)
            currMarker?.apply {
                isDraggable = true
                position = newPoint
                infoWindow = null
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_marker_location_default
                )
                // Anchors the pin at its bottom centre, so its tip marks the exact point.
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            }
            mMaps?.overlays?.add(currMarker)

            // Keeps the marker (and the stored location) at the map center while the user scrolls
            val overlayEvent =
                object : Overlay() {
                    override fun onScroll(
                        pEvent1: MotionEvent?,
                        pEvent2: MotionEvent?,
                        pDistanceX: Float,
                        pDistanceY: Float,
                        pMapView: MapView?
                    ): Boolean {
                        // The !! relies on currMarker having been set earlier in this method
                        // before the overlay was added.
                        currMarker!!.position =
                            GeoPoint(
                                pMapView?.mapCenter?.latitude ?: 0.0,
                                pMapView?.mapCenter?.longitude ?: 0.0
                            )
                        viewModel.getLocation()?.apply {
                            latitude = pMapView?.mapCenter?.latitude ?: location.latitude
                            longitude = pMapView?.mapCenter?.longitude ?: location.longitude
                        }
                        // Returning the base result lets the map carry on with its own scroll
                        // handling.
                        return super.onScroll(pEvent1, pEvent2, pDistanceX, pDistanceY, pMapView)
                    }
                }

            // Added after the marker, so scroll events reach this overlay for the rest of the
            // map's life.
            mMaps?.overlays?.add(overlayEvent)
            mMaps?.apply {
                controller?.setCenter(newPoint)
                invalidate()
            }
        } catch (e: Exception) {
        }
    }

    private fun generateUserOverlay(location: Location) {
        try {
            // Drops the previous user marker first, so each update leaves only one on the map.
            currUserMarker?.let { mMaps?.overlays?.remove(currUserMarker) }
            currUserMarker = mMaps?.let { Marker(it) }
            val latLng = LatLng(location.latitude, location.longitude)
            val newPoint = GeoPoint(latLng.latitude, latLng.longitude)
            currUserMarker?.apply {
                position = newPoint
                infoWindow = null
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_marker_user
                )
                // Centred on both axes, unlike the bottom-anchored customer pin.
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            }
            mMaps?.overlays?.add(currUserMarker)
            mMaps?.apply {
                invalidate()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Callers pass the two visibilities as a pair, so the button and the progress bar always
     * change together.
     */
    private fun setSaveButtonVisibility(btnVisibility: Int, progressBarVisibility: Int) {
        binding.btnSaveLocation.visibility = btnVisibility
        binding.pbUpdateLocation.visibility = progressBarVisibility
    }

    private fun subscribeToObserver() {
        // Both Success and Error close the screen, and Error first restores the save button.
        // Loading swaps the button for the progress bar.
        viewModel.customer.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Success -> {
                    visitActivity.onBackPressed()
                }
                is Resource.Error -> {
                    setSaveButtonVisibility(View.VISIBLE, View.GONE)
                    visitActivity.onBackPressed()
                }
                is Resource.Loading -> {
                    setSaveButtonVisibility(View.INVISIBLE, View.VISIBLE)
                }
                else -> {}
            }
        }
        // Each emission redraws the user marker before generateOverlay, which acts only on the
        // first emission.
        visitActivity.location.observe(viewLifecycleOwner) { loc ->
            loc?.let {
                currLocation = it
                generateUserOverlay(it)
                generateOverlay(it)
            }
        }
    }
}
