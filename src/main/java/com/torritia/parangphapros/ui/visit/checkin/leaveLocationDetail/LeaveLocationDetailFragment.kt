/*
 * Shows a leave plan's check-in point and the user's live position on an osmdroid map, along with
 * the distance between them. The leave id from the arguments goes into the view model, whose
 * `leave` LiveData then drives `generateOverlay` to place and centre the destination marker.
 * Location updates from the host `VisitActivity` drive `generateUserOverlay` and `getDistance`.
 * Each marker is kept in a field so that every update removes the previous marker before adding a
 * new one. The `MapView` is told about pause, resume and destroy from the fragment's matching
 * callbacks.
 */
package com.torritia.parangphapros.ui.visit.checkin.leaveLocationDetail

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.databinding.FragmentVisitLocationDetailBinding
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.leave.CheckInLeaveViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@AndroidEntryPoint
class LeaveLocationDetailFragment : Hilt_LeaveLocationDetailFragment() {

    /**
     * Scoped to this fragment; it carries `leaveId` and exposes the loaded `leave`.
     */
    private val mViewModel by viewModels<CheckInLeaveViewModel>()
    private var binding: FragmentVisitLocationDetailBinding? = null
    private var mMaps: MapView? = null
    private var currMarker: Marker? = null
    private var currUserMarker: Marker? = null
    private var currLocation: Location? = null
    /**
     * Last plan emitted by the view model; it stays null until the first emission, so
     * `getDistance` returns without output before then.
     */
    private var plan: LeavePlanDomain? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVisitLocationDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Falls back to 0L when there is no arguments bundle or the key is absent.
            mViewModel.leaveId = arguments?.getLong("LEAVE_ID_KEY", 0L) ?: 0L
            // The map and views are prepared before the observers are attached, because the
            // observers add overlays to `mMaps`.
            initMap()
            initView()
            subscribeToObserver()
            mViewModel.getLeaveById()
        }
    }

    override fun onPause() {
        super.onPause()
        // The `MapView` does not follow the fragment lifecycle by itself, so pause and resume are
        // forwarded here.
        mMaps?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMaps?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the map from its overlays and resources when the view is torn down.
        mMaps?.onDetach()
    }

    private fun initMap() {
        mMaps = binding?.map
        mMaps?.let {
            val mapController = it.controller
            // Starts at zoom 18 and allows pinch zoom up to 21; the on-screen zoom buttons stay
            // hidden.
            mapController?.setZoom(18.0)
            it.maxZoomLevel = 21.0
            it.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            it.setMultiTouchControls(true)

            it.showCopyright(true, false, WeakReference(it.context))
        }
    }

    private fun initView() {
        binding?.let {
            // The update-location panel from the shared layout is not used on this screen.
            it.clUpdateLocation.visibility = View.GONE
            it.ivBack.setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun generateOverlay() {
        try {
            val default = mMaps?.let { Marker(it) }
            // The old destination marker is removed even when the new plan has no coordinates, so
            // the map then shows no destination.
            if (currMarker != null) mMaps?.overlays?.remove(currMarker)
            // Both coordinates are needed; a plan with only a latitude gets no marker.
            if (plan?.checkInLat != null && plan?.checkInLon != null) {
                val latLng = LatLng(
                    plan?.checkInLat!!, plan?.checkInLon!!
                )
                val loc = GeoPoint(latLng.latitude, latLng.longitude)
                default?.apply {
                    position = loc
                    infoWindow = null
                    icon = ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_marker_location_default
                    )
                    // Anchored at bottom-centre so the pin's tip sits on the point, unlike the
                    // user marker, which is centred.
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                }

                currMarker = default
                mMaps?.overlays?.add(default)
                // Recentres on the destination each time the plan is emitted.
                mMaps?.controller?.setCenter(loc)
            }
            mMaps?.invalidate()
        } catch (_: Exception) { }
    }

    private fun generateUserOverlay(location: Location) {
        try {
            currLocation = location
            // Only one user marker is kept; each new fix replaces the previous one.
            if (currUserMarker != null) mMaps?.overlays?.remove(currUserMarker)
            currUserMarker = mMaps?.let { Marker(it) }
            val latLng = LatLng(
                location.latitude, location.longitude
            )
            val loc = GeoPoint(latLng.latitude, latLng.longitude)
            currUserMarker?.apply {
                position = loc
                infoWindow = null
                icon = ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_marker_user
                )
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            }
            mMaps?.overlays?.add(currUserMarker)
            mMaps?.invalidate()
        } catch (_: Exception) {}
    }

    private fun getDistance(loc: Location?) {
        // Nothing is shown until both a location fix and a plan exist.
        val location = loc ?: return
        val dest = plan ?: return
        val distance = DistanceCalculatorUtils.calculateDistance(
            location, dest
        )
        // Distances above 1000 m are shown in kilometres
        binding?.tvDistance?.text =
            if (distance > 1000.0) StringBuilder(
                "${String.format("%.2f", distance / 1000)} km"
            )
            else StringBuilder("${String.format("%.2f", distance)} m")
    }

    private fun subscribeToObserver() {
        // Bound to the view lifecycle, so updates stop after `onDestroyView`.
        mViewModel.leave.observe(viewLifecycleOwner) {
            plan = it
            binding?.tvDestinationCustomer?.text = it?.name
            generateOverlay()
        }
        // The host is cast to `VisitActivity` to reach its shared `location` LiveData.
        val activity = activity as VisitActivity?
        activity?.location?.observe(viewLifecycleOwner) { loc ->
            loc?.let {
                generateUserOverlay(it)
                getDistance(it)
            }
        }
    }
}
