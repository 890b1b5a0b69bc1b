/*
 * Shows a map on which a visit's location can be reviewed and saved. onViewCreated parses the JSON
 * "LOCATION" and "VISIT" arguments into the view model, sets up the map and subscribes two
 * observers, then calls getLocationById. The activity's device-location LiveData and the view
 * model's mutableLocation both feed the same three steps: redraw the user marker, redraw the
 * draggable location marker and update the distance label. currLocation holds the last device fix
 * and is shared by both observers and the recenter button. The save button updates the visit,
 * sends it to the server with the stored token, then leaves the screen.
 */
package com.torritia.parangphapros.ui.visit.changePosition

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.model.LatLng
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentChangeVisitLocationBinding
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.ui.visit.VisitActivity

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@AndroidEntryPoint
class ChangeVisitLocationFragment : Hilt_ChangeVisitLocationFragment() {

    /**
     * Set in onCreateView. Every access uses ?., so calls made without a binding do nothing.
     */
    private var binding: FragmentChangeVisitLocationBinding? = null
    private val viewModel: ChangeLocationViewModel by viewModels()

    /**
     * Last non-null value from the activity's location LiveData. While it is null, marker drawing,
     * the distance label and the recenter button are all skipped.
     */
    private var currLocation: Location? = null

    /**
     * Assigned from the binding in initMap. The lifecycle callbacks below forward to it.
     */
    private var mMaps: MapView? = null
    /**
     * Marker for the visit location. Each redraw removes it and replaces it with a new one instead
     * of moving it.
     */
    private var currMarker: Marker? = null
    private var currUserMarker: Marker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentChangeVisitLocationBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            val locData = arguments?.getString("LOCATION")
            val visitData = arguments?.getString("VISIT")
            // A missing argument leaves the view model untouched. Malformed JSON makes Gson throw.
            if (locData != null) {
                val result = GsonUtils.gsonParser.fromJson(locData, LocationDomain::class.java)
                viewModel.setLocation(result)
            }

            if (visitData != null) {
                val dom = GsonUtils.gsonParser.fromJson(visitData, Visit::class.java)
                viewModel.setVisit(dom)
            }

            // initMap must run before subscribeToObserver because the observers draw on mMaps;
            // with a null map the marker calls would silently do nothing.
            initMap()
            subscribeToObserver()
            viewModel.getLocationById()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the fragment's resume and pause to the osmdroid map view.
        mMaps?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMaps?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the map view as the fragment's view is destroyed.
        mMaps?.onDetach()
    }

    /**
     * Runs on every non-null mutableLocation emission, so listeners and text are set again each
     * time and capture the latest loc.
     */
    private fun setView(loc: LocationDomain) {
        binding?.apply {
            ivBackgroundBack.setOnClickListener {
                openDialog()
            }

            btnChangeLocation.apply {
                // Only lonLatLocked == true hides the button; null or false shows it.
                visibility = if (loc.lonLatLocked == true) View.GONE else View.VISIBLE
                setOnClickListener {
                    val bundle = Bundle()
                    val locData = GsonUtils.gsonParser.toJson(loc)
                    val custData = viewModel.getVisit()?.let { GsonUtils.gsonParser.toJson(it) }

                    // custData is null when no visit was set, so the "customer" key then holds
                    // null.
                    bundle.putString("LOCATION", locData)
                    bundle.putString("customer", custData)

                    val activity = activity as VisitActivity?
                    activity?.toChangeCustomerLocationFragment(bundle)
                }
            }

            btnSaveLocation.setOnClickListener {
                // Disabled at once so a second tap cannot start another save. Nothing here enables
                // it again.
                it.isEnabled = false
                // Runs synchronously, before the coroutine that calls updateVisit and the server
                // update.
                viewModel.updateVisitLocation()
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.updateVisit()
                    // `first` reads the current DataStore value once. The server update and back
                    // navigation happen after `updateVisit` has run. A missing token is sent as an
                    // empty string.
                    context?.datastore?.data?.first()?.let {
                        val token = it[DataStoreUtils.TOKEN] ?: ""
                        viewModel.updateCustomerToServer(token)
                        activity?.onBackPressed()
                    }

                }

            }

            tvDestinationCustomer.text = loc.name

            ivBackgroundToLocation.setOnClickListener {
                // Recenters on the last device fix and does nothing before the first fix arrives.
                if (currLocation != null && mMaps != null) {
                    mMaps?.controller?.setCenter(
                        GeoPoint(
                            currLocation!!.latitude, currLocation!!.longitude
                        )
                    )
                }
            }
        }
    }

    private fun initMap() {
        mMaps = binding?.map
        mMaps.apply {
            this?.run {
                // Starts at zoom 18 with a cap of 21. The built-in zoom buttons are hidden, so
                // zooming is by pinch only.
                controller.setZoom(18.0)
                setMaxZoomLevel(21.0)
                zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                setMultiTouchControls(true)
                showCopyright(showExt = true, showTOS = false, mContext = WeakReference(context))
            }
        }
    }

    /**
     * Builds a confirmation dialog from a custom layout. The negative button leaves the screen via
     * onBackPressed and then dismisses; the positive button only dismisses.
     */
    private fun openDialog() {
        val alertDialog: AlertDialog? = activity?.let {
            AlertDialog.Builder(it).create()
        }
        val view = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)

        view.findViewById<TextView>(R.id.btnNegative).apply {
            text = StringBuilder("Keluar")
            setOnClickListener {
                activity?.onBackPressed()
                alertDialog?.dismiss()
            }
        }

        view.findViewById<Button>(R.id.btnPositive).apply {
            text = StringBuilder("Tetap di halaman ini")
            setOnClickListener {
                alertDialog?.dismiss()
            }
        }

        view.findViewById<TextView>(R.id.tvWarning).apply {
            text =
                StringBuilder("Perubahan tidak akan disimpan jika anda meninggalkan halaman ini.")
        }

        // The transparent window background lets the inflated layout's own shape show.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setView(view)
        alertDialog?.show()
    }

    /**
     * Removes the previous user marker before adding a new one, so at most one stays on the map.
     * Any exception ends the method quietly; for example, requireContext throws
     * IllegalStateException when no context is attached.
     */
    private fun generateUserOverlay(location: Location) {
        try {
            currUserMarker?.let { mMaps?.overlays?.remove(it) }
            currUserMarker = mMaps?.let { Marker(it) }
            val latLng = LatLng(location.latitude, location.longitude)
            val geoPoint = GeoPoint(latLng.latitude, latLng.longitude)
            currUserMarker?.run {
                position = geoPoint
                infoWindow = null
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_user)
                // A centred anchor places the icon's middle on the device position.
                setAnchor(0.5F, 0.5F)
            }

            mMaps?.overlays?.add(currUserMarker)
            mMaps?.invalidate()
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Each coordinate comes from the view model's location when present and otherwise from the
     * device fix. Example: stored latitude -6.2 with a null longitude and a fix of (-6.3, 106.8)
     * draws the marker at (-6.2, 106.8).
     */
    private fun generateOverlay(location: Location) {
        try {
            mMaps?.overlays?.remove(currMarker)
            currMarker = mMaps?.let { Marker(it) }
            val latLng = LatLng(
                viewModel.mutableLocation.value?.latitude ?: location.latitude,
                viewModel.mutableLocation.value?.longitude ?: location.longitude
            )
            val geoPoint = GeoPoint(latLng.latitude, latLng.longitude)
            // Missing coordinates are written into the held object directly rather than through
            // setValue, so mutableLocation observers are not notified.
            if (viewModel.mutableLocation.value?.latitude == null) viewModel.mutableLocation.value?.latitude =
                location.latitude
            if (viewModel.mutableLocation.value?.longitude == null) viewModel.mutableLocation.value?.longitude =
                location.longitude

            currMarker?.run {
                isDraggable = true
                position = geoPoint
                infoWindow = null
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_marker_location_default
                )
                // A bottom-centre anchor puts the pin's tip on the point.
                setAnchor(0.5F, 1.0F)
            }

            mMaps?.overlays?.add(currMarker)
            // The map recenters on the location marker on every redraw, whichever source triggered
            // it.
            mMaps?.controller?.setCenter(geoPoint)
            mMaps?.invalidate()
        } catch (e: Exception) {
            return
        }
    }

    private fun getDistanceFromRemote(loc: Location?) {
        if (loc != null) {
            viewModel.mutableLocation.value?.let {
                // The result is treated as metres. Above 1000 it is shown in km with two decimals,
                // so 1534.2 becomes "1.53 km", while exactly 1000 gives "1000.00 m". String.format
                // uses the default locale, so the decimal separator may be a comma.
                val distance = DistanceCalculatorUtils.calculateDistance(loc, it)
                binding?.tvDistance?.text =
                    if (distance > 1000) StringBuilder("${String.format("%.2f", distance / 1000)} km")
                    else StringBuilder("${String.format("%.2f", distance)} m")
            }
        }
    }

    private fun subscribeToObserver() {
        (activity as VisitActivity?)?.location?.observe(viewLifecycleOwner) {
            if (it != null) {
                currLocation = it
                // Order per fix: user marker, then location marker, then distance.
                generateUserOverlay(currLocation!!)
                generateOverlay(currLocation!!)
                getDistanceFromRemote(currLocation)
            }
        }

        viewModel.mutableLocation.observe(viewLifecycleOwner) {
            if (it != null) {
                // The view is bound on every emission, but markers and distance wait until a
                // device fix exists.
                setView(it)
                if (currLocation != null) {
                    generateUserOverlay(currLocation!!)
                    generateOverlay(currLocation!!)
                    getDistanceFromRemote(currLocation)
                }
            }
        }
    }

}
