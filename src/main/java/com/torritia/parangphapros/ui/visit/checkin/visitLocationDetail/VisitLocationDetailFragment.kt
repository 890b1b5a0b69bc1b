/*
 * Shows where a visit's customer is on an osmdroid map, along with the user's live position and
 * the distance between them. onViewCreated stores an optional date argument in the ViewModel, sets
 * up the map, subscribes to both observers and then asks for the visit by the id held in the
 * activity's ViewModel. Each successful load stores the visit, binds the name and click handlers,
 * and redraws the customer marker. Each location update from the activity moves the user marker
 * and refreshes the distance. The MapView's pause, resume and detach follow the fragment's
 * lifecycle.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitLocationDetail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentVisitLocationDetailBinding
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.ui.visit.VisitActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@AndroidEntryPoint
class VisitLocationDetailFragment : Hilt_VisitLocationDetailFragment() {

    private val viewModel : VisitLocationDetailViewModel by viewModels()
    private lateinit var binding: FragmentVisitLocationDetailBinding
    /**
     * This is assigned only when activity is non-null in onViewCreated, and the observers and
     * click handlers that use it are only set up in that same branch.
     */
    private lateinit var visitActivity: VisitActivity

    /**
     * This stays null until visitItem delivers Success, so the marker and distance steps do
     * nothing before then.
     */
    private var visit: Visit? = null
    private var mMaps: MapView? = null

    /**
     * This is the last user location received, and the re-centre button reads it.
     */
    private var currLocation: Location? = null
    /**
     * The marker references are kept so the previous marker can be removed before a new one is
     * added, which stops redraws from stacking markers.
     */
    private var currMarker: Marker? = null
    private var currUserMarker: Marker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitLocationDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null){
            visitActivity = activity as VisitActivity
            visitActivity.preventCloseResultByBackPressed = false
            // A missing argument gives null and a blank one fails the check, so only a non-blank
            // date replaces viewModel.date.
            arguments?.getString("VISIT_DATE", "")?.let { date ->
                if (date.isNotBlank()){
                    viewModel.date = date
                }
            }
            // The map is set up before the observers are attached and before the visit is
            // requested, so generateOverlay finds mMaps already assigned.
            initMap()
            subscribeToObserver()
            visitActivity.viewModel.visitId?.let {
                viewModel.getVisitById(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mMaps?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMaps?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMaps?.onDetach()
    }

    private fun setView(){
        binding.apply {
            ivBackgroundBack.setOnClickListener {
                visitActivity.onBackPressed()
            }
            tvDestinationCustomer.text = visit?.customer?.name ?: ""
            btnUpdateLocation.setOnClickListener {
                // Only an explicit true blocks editing. A null location or a false flag goes on to
                // navigate.
                if(visit?.location?.lonLatLocked == true){
                    openDialog(resources.getString(R.string.latlon_locked_subtitle),resources.getString(R.string.latlon_locked_title),View.VISIBLE)
                }else{
                    // The visit and its location are sent as JSON strings under the "customer" and
                    // "LOCATION" keys.
                    val visitString = GsonUtils.gsonParser.toJson(this@VisitLocationDetailFragment.visit)
                    val locString = GsonUtils.gsonParser.toJson(this@VisitLocationDetailFragment.visit?.location)
                    visitActivity.toChangeCustomerLocationFragment(Bundle().apply {
                        putString("customer",visitString)
                        putString("LOCATION",locString)
                    })
                }
            }
            ivBackgroundToLocation.setOnClickListener {
                // The map only re-centres after at least one user location has arrived.
                currLocation?.let {
                    val targetPoint = GeoPoint(it.latitude,it.longitude)
                    mMaps?.controller?.setCenter(targetPoint)
                }
            }
            // Because setView runs on every Success, the customer marker is redrawn each time the
            // visit reloads.
            generateOverlay()
        }
    }

    private fun setReadModeView(){
        binding.apply {
            clUpdateLocation.visibility = View.GONE
        }
    }

    private fun initMap() {
        mMaps = binding.map
        mMaps?.let {
            // The map starts at zoom 18 and allows up to 21. The built-in zoom buttons are hidden,
            // so pinch zoom is the only way to zoom.
            it.controller?.setZoom(18.0)
            it.setMaxZoomLevel(21.0)
            it.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            it.setMultiTouchControls(true)
            it.showCopyright(true, false, WeakReference(it.context))
        }
    }

    private fun generateOverlay(){
        try {
            val mMarker = mMaps?.let { Marker(it) }
            // The old marker is removed even when the new visit has no coordinates, which leaves
            // the map with no customer marker.
            currMarker?.let {
                mMaps?.overlays?.remove(it)
            }
            val lat = visit?.location?.latitude
            val long = visit?.location?.longitude
            if (lat != null && long != null) {
                val latLng = LatLng(lat.toDouble(), long.toDouble())
                val mPos = GeoPoint(latLng.latitude, latLng.longitude)
                mMarker?.apply {
                    position = mPos
                    infoWindow = null
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_location_default)
                    // The anchor (0.5, 1.0) pins the icon's bottom centre to the coordinate,
                    // whereas the user marker uses (0.5, 0.5) to centre its icon.
                    setAnchor(0.5f, 1.0f)
                }
                currMarker = mMarker
                currMarker?.let {
                    mMaps?.overlays?.add(it)
                }
                val it = GeoPoint(lat.toDouble(), long.toDouble())
                // The map re-centres on the customer each time this marker is drawn.
                mMaps?.controller?.setCenter(it)
            }
            mMaps?.invalidate()
        } catch (_: Exception) {
        }
    }

    private fun generateUserOverlay(location: Location){
        try {
            currLocation = location
            currUserMarker?.let {
                mMaps?.overlays?.remove(it)
            }
            // A new Marker is built on every update instead of moving the existing one.
            currUserMarker = mMaps?.let { Marker(it) }
            val lat = location.latitude
            val long = location.longitude
            val latLng = LatLng(lat, long)
            val mPos = GeoPoint(latLng.latitude, latLng.longitude)
            currUserMarker?.apply {
                position = mPos
                infoWindow = null
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_user)
                setAnchor(0.5f, 0.5f)

            }
            currUserMarker?.let {
                mMaps?.overlays?.add(it)
            }
            mMaps?.invalidate()
        } catch (_: Exception) { }
    }

    private fun getDistanceFromRemote(loc: Location?){
        loc?.let{
            visit?.let {
                // When the value is over 1000 it is shown in km to two decimals: 1534.2 becomes
                // "1.53 km". Exactly 1000 stays as "1000.00 m". String.format uses the default
                // locale, so the decimal separator can vary.
                val distanceMeters = DistanceCalculatorUtils.calculateDistance(loc, it.location)
                binding.tvDistance.text = if(distanceMeters > 1000) {
                    "${String.format("%.2f", distanceMeters / 1000)} km"
                } else {
                    "${String.format("%.2f", distanceMeters)} m"
                }
            }
        }

    }

    private fun openDialog(subtitle: String, title: String, titleVisibility: Int) {
        // If the fragment is detached this is null, so the layout is still inflated but nothing is
        // shown.
        val alertDialog: AlertDialog? = activity?.let {
            AlertDialog.Builder(it).create()
        }
        val dialogView = layoutInflater.inflate(R.layout.dialog_geofence, null)
        dialogView.findViewById<TextView>(R.id.btnNegative).setOnClickListener {
            alertDialog?.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.tvTitle).apply {
            visibility = titleVisibility
            text = title
        }
        dialogView.findViewById<TextView>(R.id.tvSubtitle).apply {
            text = subtitle
        }
        // The window background is transparent so the dialog layout's own background shows
        // through.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.setView(dialogView)
        alertDialog?.show()
    }

    private fun subscribeToObserver(){
        // Error and Loading states are ignored, and a Success with null data changes nothing.
        viewModel.visitItem.observe(viewLifecycleOwner) { state ->
            when(state){
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    state.data?.let {
                        visit = it
                        setView()
                        // Read mode is applied after setView, so the update-location panel is
                        // hidden after the view has been bound.
                        if(visitActivity.viewModel.isReadMode){
                           setReadModeView()
                        }
                    }
                }
                else -> {}
            }
        }
        // Each non-null location from the activity moves the user marker. The distance text
        // updates only once a visit is loaded.
        visitActivity.location.observe(viewLifecycleOwner) { loc ->
            loc?.let {
                generateUserOverlay(it)
                getDistanceFromRemote(it)
            }
        }
    }

}
