/*
 * Shows one planned or extra-call customer visit in an expanded bottom sheet: its name, status,
 * photos, distance and an osmdroid map with a destination pin and a live user pin. On creation the
 * fragment reads its arguments, sets up the map, subscribes to the activity's location and the
 * visit LiveData, then loads the visit and starts collecting the geofence. The check-in button
 * goes down one of several paths: read-only navigation, a not-allowed dialog, saving an extra
 * call, or a geofence distance check. After that check, the visit is saved locally as JSON, a
 * history entry is written, and control passes to the activity's check-in screen before the sheet
 * is dismissed.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.data.utils.StatusUtils
import com.torritia.parangphapros.data.utils.VisitTypeUtils
import com.torritia.parangphapros.databinding.FragmentDetailVisitBinding
import com.torritia.parangphapros.domain.model.GeofenceDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.ui.visit.TempVisitViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import you.thiago.carouselview.CarouselView
import you.thiago.carouselview.ImageListener
import java.lang.ref.WeakReference

@AndroidEntryPoint
class DetailVisitFragment: Hilt_DetailVisitFragment() {

    /**
     * Last non-null fix from the activity's location LiveData; it stays null until the first fix,
     * and checkGeofence then shows the "not detected" dialog instead of measuring distance.
     */
    private var currentLocation : Location? = null
    /**
     * Nullable view binding; each view helper returns early when it is null, so late callbacks
     * after onDestroyView do nothing.
     */
    private var binding: FragmentDetailVisitBinding? = null
    val viewModel: DetailVisitViewModel by viewModels()
    internal val tempVisitViewModel: TempVisitViewModel by viewModels()

    /**
     * Read from the "customer" argument; getLong gives 0 when the key is missing but the bundle
     * exists.
     */
    private var visitId: Long? = null

    /**
     * Set either from the activity's extraCallVisit (add-visit mode) or from a successful
     * viewModel.visit emission; most helpers read it through safe calls.
     */
    internal var visit: Visit? = null
    /**
     * Filled asynchronously by getGeofence, so it may still be null when check-in is pressed, and
     * then the radius check is skipped.
     */
    internal var geofence: GeofenceDomain? = null
    /**
     * True when the sheet adds an extra-call visit; it switches which status views are used, the
     * check-in label and what the button does.
     */
    private var isAddVisit: Boolean = false
    /**
     * When true, the check-in button and its separators are hidden.
     */
    private var isTomorrowVisit: Boolean = false

    private var glide: RequestManager? = null
    /**
     * Built by getImage in the same order as customer.images, so a carousel position indexes both
     * lists alike.
     */
    private val listImageUrl: ArrayList<GlideUrl> = arrayListOf()
    private var mMaps: MapView? = null
    /**
     * Kept so generateUserOverlay can remove the previous user pin before adding a new one; the
     * map then holds at most one user marker.
     */
    private var currUserMarker: Marker? = null

    internal var visitActivity: VisitActivity? = null

    /**
     * Null until checkGeofence measures a distance, then true when the distance is inside the
     * radius, false outside; copied onto the visit in toCheckInFragment.
     */
    private var okCheckInRadius: Boolean? = null

    /**
     * Called by the carousel for each page; URLs containing "api" are loaded as the GlideUrl built
     * in getImage, and other URLs are loaded from the plain string.
     */
    private val customerImageListener = ImageListener { position, imageView ->
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Without a visit or Glide instance the page is left as it is.
        if (visit == null || glide == null) return@ImageListener
        if (listImageUrl.isNotEmpty()) {
            val imageUrl = listImageUrl[position].toStringUrl()
            if (imageUrl.contains("api")) {
                glide!!.load(listImageUrl[position]).into(imageView)
            } else {
                glide!!.load(imageUrl).into(imageView)
            }
        } else {
            glide!!.load("").into(imageView)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailVisitBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Order matters: arguments must be read before subscribeToObserver, because in add-visit mode
     * it renders at once. initMap must also run first, since setViewContent draws the map overlay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Detached fragments stop here; the cast below assumes the host is a VisitActivity.
        activity ?: return
        visitActivity = (activity as VisitActivity)
        glide = GlideUtils.provideGlideInstance(this)
        (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Reading the property forces the lazy viewModels() delegate to create the ViewModel now,
        // on the main thread, before IO coroutines use it.
        tempVisitViewModel
        setDialogView()
        visitId = arguments?.getLong("customer")
        isAddVisit = arguments?.getBoolean("IS_ADD_VISIT") ?: false
        isTomorrowVisit = arguments?.getBoolean("IS_TOMORROW_VISIT") ?: false
        // The visit date is passed on to the check-in screen in read mode; it is only overwritten
        // when the argument is non-blank.
        val visitDate = arguments?.getString("VISIT_DATE", "")
        if (!visitDate.isNullOrBlank()) {
            viewModel.visitDate = visitDate
        }
        initMap()
        subscribeToObserver()
        // Name of the activity's visit state enum, or an empty string when it has none, passed to
        // the visit lookup.
        val state = visitActivity?.viewModel?.visitState?.value?.name ?: ""
        // runBlocking waits only for its own body; getGeofence launches into the view lifecycle
        // scope and returns at once, so the geofence collection keeps running after this block
        // ends.
        runBlocking {
            visitId?.let { viewModel.getVisitById(it, state) }
            visitActivity?.let { getGeofence(it.token) }
        }
    }

    /**
     * Collects the geofence flow on IO and keeps only Success data; other results leave the
     * previous value in place. The job is cancelled with the view lifecycle.
     */
    private fun getGeofence(token: String): Job {
        return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getGeofence(token).collect { resource ->
                if (resource is Resource.Success) {
                    geofence = resource.data
                }
            }
        }
    }

    /**
     * When the dialog is shown, the peek height is set to the full content height so a collapsed
     * sheet still shows everything. The grandparent (the sheet container) is then re-laid out to
     * apply it.
     */
    private fun setDialogView() {
        dialog?.setOnShowListener {
            binding ?: return@setOnShowListener
            (it as BottomSheetDialog).behavior.peekHeight = binding!!.root.height
            (binding!!.root.parent.parent).requestLayout()
        }
    }

    /**
     * Fills every view from the current visit and wires all buttons. It runs after each successful
     * visit emission and once in add-visit mode, so click listeners are replaced rather than
     * stacked.
     */
    private fun setViewContent() {
        binding ?: return
        binding!!.tvName.text = visit?.customer?.name
        // Example: sequence 3 gives "#3" after the visit-type label; a null sequence leaves only
        // the label and a trailing space.
        val sequence = if (visit?.sequence == null) "" else "#${visit?.sequence}"
        binding!!.tvSequence.text = "${VisitTypeUtils.getUIStatus(visit?.visitType ?: "")} $sequence"
        binding!!.tvStatus.text = StatusUtils.getStatus(visit?.status ?: "", visit?.visitCheckModel?.canVisit)
        binding!!.tvChangeLocation.visibility = VISIBLE
        binding!!.tvDestinationLocation.text = visit?.location?.name ?: ""
        // Add-visit mode hides the planned-visit sequence and status badge and shows the
        // extra-call badge instead, with the same status text.
        if (isAddVisit) {
            binding!!.tvSequence.visibility = INVISIBLE
            binding!!.ivHolderStatus.visibility = INVISIBLE
            binding!!.tvStatus.visibility = INVISIBLE
            binding!!.ivHolderStatusExtraCall.visibility = VISIBLE
            binding!!.tvStatusExtraCall.visibility = VISIBLE
            binding!!.tvStatusExtraCall.text = StatusUtils.getStatus(visit?.status ?: "", visit?.visitCheckModel?.canVisit)
        } else {
            binding!!.tvSequence.visibility = VISIBLE
            binding!!.ivHolderStatus.visibility = VISIBLE
            binding!!.tvStatus.visibility = VISIBLE
            binding!!.ivHolderStatusExtraCall.visibility = INVISIBLE
            binding!!.tvStatusExtraCall.visibility = INVISIBLE
        }
        binding!!.tvDestinationCustomer.text = visit?.customer?.name

        binding!!.tvChangeLocation.setOnClickListener {
            toChangeLocationFragment()
        }

        binding!!.btnAddLocation.setOnClickListener {
            toChangeLocationFragment()
        }

        // ACTION_CALL dials immediately; checkPhoneNotNull disables this button when the customer
        // has no phone.
        binding!!.btnCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:${visit?.customer?.phone}")
            startActivity(intent)
        }

        binding!!.btnDirection.setOnClickListener {
            getGoogleMapDirection()
        }

        if (isAddVisit) {
            binding!!.btnCheckIn.text = "Masukkan Ke Daftar Kunjungan"
        } else {
            binding!!.btnCheckIn.text = "Check-in"
        }

        // Decision order: read mode navigates without any checks; a visit with canVisit == false
        // shows the restriction dialog; add-visit mode only saves the visit locally; every other
        // case goes through the geofence check.
        binding!!.btnCheckIn.setOnClickListener {
            if (visitActivity?.viewModel?.isReadMode == true) {
                visitActivity?.viewModel?.visitId = visit?.visitId
                visitActivity?.viewModel?.customerId = visit?.customer?.customerId
                val bundle = Bundle()
                bundle.putString("VISIT_DATE", viewModel.visitDate)
                visitActivity?.toCheckInFragment(bundle)
                dismiss()
                return@setOnClickListener
            }
            if (visit?.visitCheckModel?.canVisit == false) {
                visit?.let { openDialog(it) }
            } else {
                if (isAddVisit) {
                    // Coordinates count as missing here only when both latitude and longitude are
                    // null.
                    if (visit?.location?.latitude == null && visit?.location?.longitude == null) {
                        openDialog()
                        return@setOnClickListener
                    }
                    // In add-visit mode the button stores the visit as the current one and does
                    // not navigate.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        writeCurrentVisitToLocal(visit)
                    }
                    return@setOnClickListener
                }
                checkGeofence()
            }
        }

        getImage(binding!!.cvImage)

        // Without coordinates the detail card is replaced by the "location not found" card and the
        // add-location button.
        if (visit?.location?.latitude == null && visit?.location?.longitude == null) {
            showWarningMsg(View.GONE, VISIBLE)
        } else {
            showWarningMsg(VISIBLE, View.GONE)
        }

        // Shows a distance right away if a fix already exists, instead of waiting for the next
        // location emission.
        visitActivity?.location?.value?.let { getDistanceFromRemote(it) }
        visit?.status?.let { setStatusColor(it) }

        // These run after the listeners are set, so they only dim and disable the buttons, and
        // nothing in this class re-enables them.
        checkLatLonNotNull()
        checkPhoneNotNull()

        if (isTomorrowVisit) {
            showHideButtonCheckIn(View.GONE)
        } else {
            showHideButtonCheckIn(VISIBLE)
        }

        generateOverlay()
        // Applied last so it overrides the visibility and check-in text set above.
        if (visitActivity?.viewModel?.isReadMode == true) {
            setReadModeView()
        }
    }

    private fun setReadModeView() {
        binding ?: return
        binding!!.tvSequence.visibility = GONE
        binding!!.tvChangeLocation.visibility = GONE
        binding!!.btnAddLocation.visibility = GONE
        binding!!.btnCheckIn.text = "Lihat Pelanggan"
    }

    private fun showHideButtonCheckIn(visibility: Int) {
        binding ?: return
        binding!!.bottomLine1.visibility = visibility
        binding!!.bottomLine2.visibility = visibility
        binding!!.btnCheckIn.visibility = visibility
        binding!!.tvOr.visibility = visibility
    }

    /**
     * Swaps the check-in button for the progress bar; INVISIBLE keeps the button's space so the
     * layout does not jump.
     */
    internal fun showHideProgressBar(isShowProgress: Boolean) {
        binding ?: return
        binding!!.btnCheckIn.visibility = if (isShowProgress) INVISIBLE else VISIBLE
        binding!!.pbCheckIn.visibility = if (isShowProgress) VISIBLE else GONE
    }

    /**
     * Example: distance 120 m against a location tolerance of 100 m is outside the radius. An
     * active geofence then shows a blocking dialog, while an inactive one offers to continue
     * anyway. The location's tolerance takes precedence over the geofence radius.
     */
    private fun checkGeofence() {
        // No fix yet: a dialog with no title, and the check stops.
        currentLocation ?: return openGeofenceDialog("Lokasi anda tidak terdeteksi", "", GONE)
        // Without a geofence or coordinates the radius is not checked and okCheckInRadius keeps
        // its previous value.
        if (geofence == null || visit?.location?.latitude == null || visit?.location?.longitude == null) {
            checkCurrentVisit()
            return
        }
        // The result is compared with radius values in meters; getDistanceFromRemote also treats
        // it as meters.
        val distance = DistanceCalculatorUtils.calculateDistance(currentLocation!!, visit!!.location)
        val radius = visit?.location?.radiusToleranceInMeters ?: geofence!!.radiusInMeter
        if (distance <= radius) {
            okCheckInRadius = true
            checkCurrentVisit()
        } else {
            okCheckInRadius = false
            if (geofence!!.active) {
                openGeofenceDialog(
                    resources.getString(R.string.geofence_subtitle),
                    resources.getString(R.string.geofence_title),
                    VISIBLE
                )
            } else {
                openCheckInLocationMatchDialog()
            }
        }
    }

    /**
     * The visit is written to local storage before navigating, so the check-in screen can read the
     * saved current visit.
     */
    private fun checkCurrentVisit() {
        if (visit?.location?.latitude == null && visit?.location?.longitude == null) {
            openDialog()
            return
        }
        // The launch uses lifecycleScope's main dispatcher, so navigation in toCheckInFragment
        // happens on the main thread after the IO write finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                writeCurrentVisitToLocal(visit)
            }
            toCheckInFragment()
        }
    }

    /**
     * Missing-location prompt; its positive button opens the change-location sheet so coordinates
     * can be added before check-in.
     */
    private fun openDialog() {
        val dialog = activity?.let {
            AlertDialog.Builder(it).create()
        }

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_cancel_current_visit, null)

        val btnCancel = dialogLayout.findViewById<TextView>(R.id.btnNegative)
        btnCancel.text = "Batal"
        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        val tvDialogCancel = dialogLayout.findViewById<Button>(R.id.btnPositive)
        tvDialogCancel.text = "Masukkan lokasi"
        tvDialogCancel.setOnClickListener {
            toChangeLocationFragment()
            dialog?.dismiss()
        }

        val tvSubtitle = dialogLayout.findViewById<TextView>(R.id.tvWarning)
        tvSubtitle.text = "Harap masukkan lokasi terlebih dahulu sebelum check-in."

        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setView(dialogLayout)
            show()
        }
    }

    /**
     * Single-button info dialog; titleVisibility lets the "not detected" case hide the title.
     */
    private fun openGeofenceDialog(subtitle: String, title: String, titleVisibility: Int) {
        val dialog = activity?.let {
            AlertDialog.Builder(it).create()
        }

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_geofence, null)

        val btnOk = dialogLayout.findViewById<TextView>(R.id.btnNegative)
        btnOk.setOnClickListener {
            dialog?.dismiss()
        }

        val tvTitle = dialogLayout.findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = titleVisibility
        tvTitle.text = title

        val tvSubtitle = dialogLayout.findViewById<TextView>(R.id.tvSubtitle)
        tvSubtitle.text = subtitle

        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setView(dialogLayout)
            show()
        }
    }

    /**
     * Warning for a check-in outside the radius while the geofence is inactive; continuing calls
     * checkCurrentVisit, and the visit keeps okCheckInRadius = false.
     */
    private fun openCheckInLocationMatchDialog() {
        val dialog = activity?.let {
            AlertDialog.Builder(it).create()
        }

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_cancel_current_visit, null)

        val btnCancel = dialogLayout.findViewById<TextView>(R.id.btnNegative)
        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        val tvDialogCancel = dialogLayout.findViewById<Button>(R.id.btnPositive)
        tvDialogCancel.text = "Lanjutkan Kunjungan"
        tvDialogCancel.setOnClickListener {
            checkCurrentVisit()
            dialog?.dismiss()
        }

        val tvSubtitle = dialogLayout.findViewById<TextView>(R.id.tvWarning)
        tvSubtitle.text = dialogLayout.resources.getString(R.string.check_in_location_match_warning)

        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setView(dialogLayout)
            show()
        }
    }

    /**
     * Serializes the whole visit with the shared Gson parser and passes the JSON to
     * tempVisitViewModel on the IO dispatcher.
     */
    internal suspend fun writeCurrentVisitToLocal(visit: Visit?) {
        var visitJson: String? = null
        withContext(Dispatchers.IO) {
            visitJson = GsonUtils.gsonParser.toJson(visit)
            tempVisitViewModel.saveCurrentVisit(visitJson)
        }
    }

    /**
     * Rebuilds the URL list on every call. An "api" URI is prefixed with the base URL and wrapped
     * by GlideUrlUtils with the activity token, while any other URI is used as it is. An empty
     * image list hides the carousel and sets a page count of 0.
     */
    private fun getImage(cv: CarouselView) {
        listImageUrl.clear()
        visit ?: return
        if (visit!!.customer.images.isNotEmpty()) {
            visit!!.customer.images.run {
                for (image in this) {
                    if (image.uri.contains("api")) {
                        val imageUrl = ImageUtils.BASE_URL + image.uri
                        listImageUrl.add(GlideUrlUtils.createGlideUrl(imageUrl, visitActivity?.token ?: ""))
                    } else {
                        listImageUrl.add(GlideUrl(image.uri))
                    }
                }
            }
        } else {
            cv.visibility = View.GONE
        }

        cv.setImageListener(customerImageListener)
        // The page count comes from the same image list the URLs were built from, so carousel
        // positions stay in range of listImageUrl.
        cv.pageCount = visit!!.customer.images.size
    }

    /**
     * canVisit == false overrides every status with red styling. VISITED also replaces the status
     * text, and statuses not listed keep the layout's default colours.
     */
    private fun setStatusColor(status: String) {
        val isNotVisitable = visit?.visitCheckModel?.canVisit == false
        when {
            isNotVisitable -> {
                setStatusStyle(R.color.red_snackbar, R.color.white)
            }
            status == "UNVISITED" -> {
                setStatusStyle(R.color.status_black, R.color.text_black)
            }
            status == "CURRENT_VISITED" -> {
                setStatusStyle(R.color.status_blue, R.color.primary_blue)
            }
            status == "VISITED" -> {
                setStatusStyle(R.color.status_green, R.color.text_green, statusText = "Dikunjungi")
            }
        }
    }

    /**
     * Applies the badge colours to the extra-call views in add-visit mode and to the planned-visit
     * views otherwise; both arguments are color resource ids.
     */
    private fun setStatusStyle(holderColor: Int, textColor: Int, statusText: String? = null) {
        binding ?: return
        if (isAddVisit) {
            statusText?.let {binding!!.tvStatusExtraCall.text = it }
            binding!!.tvStatusExtraCall.setTextColor(ContextCompat.getColor(binding!!.root.context, textColor))
            binding!!.ivHolderStatusExtraCall.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding!!.root.context, holderColor))
        } else {
            statusText?.let {binding!!.tvStatus.text = it }
            binding!!.tvStatus.setTextColor(ContextCompat.getColor(binding!!.root.context, textColor))
            binding!!.ivHolderStatus.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding!!.root.context, holderColor))
        }
    }

    /**
     * A visit already started but not ended skips the history step and only navigates. Otherwise
     * it is marked CURRENT_VISITED with a new start time and a cleared end time, and a history
     * entry is inserted.
     */
    private suspend fun toCheckInFragment() {
        if (visit?.startVisitTime != null && visit?.endVisitTime == null) {
            // already checkin
        } else {
            withContext(Dispatchers.Main) {
                showHideProgressBar(true)
            }
            visit?.status = "CURRENT_VISITED"
            visit?.startVisitTime = DateUtils.getCurrentDateTimeAsString()
            visit?.endVisitTime = null
            visit?.okCheckInRadius = okCheckInRadius
            if (visit != null) {
                viewModel.insertHistory(
                    visit!!,
                    visitActivity?.location?.value,
                    (visit?.location?.radiusToleranceInMeters ?: geofence?.radiusInMeter ?: 0).toLong()
                )
            }
            withContext(Dispatchers.Main) {
                showHideProgressBar(false)
            }
        }
        // The activity's ViewModel must hold these ids before the check-in screen opens.
        visitActivity?.viewModel?.visitId = visit?.visitId
        visitActivity?.viewModel?.customerId = visit?.customer?.customerId
        visit?.let {
            visitActivity?.viewModel?.generateCompletedSurvey(it.visitId, it.customer, it.visitDate)
        }
        visitActivity?.toCheckInFragment()
        dismiss()
    }

    /**
     * Opens turn-by-turn navigation to the visit's coordinates in the Google Maps app only; if no
     * activity resolves the intent, nothing happens.
     */
    private fun getGoogleMapDirection() {
        val lat = visit?.location?.latitude
        val lon = visit?.location?.longitude
        if (lat == null || lon == null) return
        val latLng = LatLng(lat, lon)
        val destination = GeoPoint(latLng.latitude, latLng.longitude)
        val gmmIntentUri =
            Uri.parse("google.navigation:q=" + destination.latitude + ", " + destination.longitude)

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        visitActivity?.packageManager?.let { mapIntent.resolveActivity(it) }?.let {
            startActivity(mapIntent)
        }
    }

    /**
     * In add-visit mode the activity's extraCallVisit is serialized instead of the fragment's
     * visit, and the IS_ADD_VISIT flag is set only in that case.
     */
    private fun toChangeLocationFragment() {
        var visitStr = GsonUtils.gsonParser.toJson(visit)
        if (isAddVisit) {
            visitStr = GsonUtils.gsonParser.toJson(visitActivity?.viewModel?.extraCallVisit)
        }
        val bundle = Bundle()
        bundle.putString("VISIT", visitStr)
        if (isAddVisit) {
            bundle.putBoolean("IS_ADD_VISIT", true)
        }
        visitActivity?.toChangeLocationBottomSheetCallPlanFragment(bundle)
    }

    private fun showWarningMsg(detailVisibility: Int, emptyLocationVisibility: Int) {
        binding ?: return
        binding!!.cvDetailVisit.visibility = detailVisibility
        binding!!.ivBackground.visibility = detailVisibility
        binding!!.cvLocationNotFound.visibility = emptyLocationVisibility
        binding!!.btnAddLocation.visibility = emptyLocationVisibility
    }

    /**
     * Zoom 18 on start with a cap of 21; zoom buttons are hidden, so pinch gestures are the only
     * zoom control.
     */
    private fun initMap() {
        mMaps = binding?.map
        mMaps?.apply {
            controller?.setZoom(18.0)
            maxZoomLevel = 21.0
            zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            showCopyright(true, false, WeakReference(context))
        }
    }

    /**
     * Adds a destination pin anchored at its bottom so the pin tip marks the point, and centres
     * the map there. Any exception from the map is swallowed, so a failure here leaves the map
     * without a pin.
     */
    private fun generateOverlay() {
        try {
            val marker = mMaps?.let { mapView ->
                Marker(mapView)
            }
            if (visit?.location?.latitude != null && visit?.location?.longitude != null) {
                val latLng = LatLng(visit?.location?.latitude!!, visit?.location?.longitude!!)
                val destination = GeoPoint(latLng.latitude, latLng.longitude)
                marker?.apply {
                    position = destination
                    infoWindow = null
                    icon = ContextCompat.getDrawable(
                        this@DetailVisitFragment.requireContext(),
                        R.drawable.ic_marker_location_default
                    )
                    setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                }
                mMaps?.overlays?.add(marker)
                mMaps?.controller?.setCenter(destination)
            }
            mMaps?.invalidate()
        } catch (ignored: Exception) {}
    }

    /**
     * Replaces the user's pin with one at the new fix, anchored at its centre; called on every
     * location emission and after each visit load.
     */
    private fun generateUserOverlay(loc: Location) {
        try {
            if (currUserMarker != null) {
                mMaps?.overlays?.remove(currUserMarker)
            }
            currUserMarker = mMaps?.let { mapView ->
                Marker(mapView)
            }
            val latLng = LatLng(loc.latitude, loc.longitude)
            val destination = GeoPoint(latLng.latitude, latLng.longitude)
            currUserMarker?.apply {
                position = destination
                infoWindow = null
                icon = ContextCompat.getDrawable(
                    this@DetailVisitFragment.requireContext(),
                    R.drawable.ic_marker_user
                )
                this.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            }
            mMaps?.overlays?.add(currUserMarker)
            mMaps?.invalidate()
        } catch (ignored: Exception) {}
    }

    private fun checkLatLonNotNull() {
        if (visit?.location?.latitude == null && visit?.location?.longitude == null) {
            binding?.apply {
                btnDirection?.apply {
                    isEnabled = false
                    isClickable = false
                    isFocusable = false
                    alpha = 0.7f
                }
            }
        }
    }

    private fun checkPhoneNotNull() {
        if (visit?.customer?.phone == null) {
            binding?.apply {
                btnCall?.apply {
                    isEnabled = false
                    isClickable = false
                    isFocusable = false
                    alpha = 0.7f
                }
            }
        }
    }

    /**
     * The MapView needs the fragment's pause, resume and destroy events forwarded to it.
     */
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

    /**
     * Clearing the listener after dismissal drops the carousel's reference to
     * customerImageListener, which captures this fragment.
     */
    override fun dismiss() {
        super.dismiss()
        binding?.cvImage?.setImageListener(null)
    }

    /**
     * Example: 2345.6 shows "2.35 km"; 850 shows "850.00 m"; exactly 1000 is shown in meters.
     * String.format uses the default locale for the decimal separator.
     */
    private fun getDistanceFromRemote(loc: Location?) {
        if (loc == null || visit == null) return
        val distanceToRemote = DistanceCalculatorUtils.calculateDistance(loc, visit?.location).toDouble()
        binding?.tvDistance?.text = if (distanceToRemote > 1000)
            "${String.format("%.2f", distanceToRemote / 1000)} km"
        else
            "${String.format("%.2f", distanceToRemote)} m"
    }

    /**
     * Restriction dialog for a visit with canVisit == false, with the last visit and the start of
     * next week in bold.
     */
    private fun openDialog(visit: Visit) {
        val dialog = activity?.let {
            AlertDialog.Builder(it).create()
        }

        val spannableStringBuilder = SpannableStringBuilder().append("Pelanggan ini telah dikunjungi pada")
        val bold = StyleSpan(Typeface.BOLD)
        // The span starts at the length before the append and ends at the length after it, so only
        // the appended segment is bold. The first prefix is 35 characters, so that bold span
        // starts at index 35.
        var start = spannableStringBuilder.length
        spannableStringBuilder.append(" ${visit.visitCheckModel?.lastVisit}.")
        var end = spannableStringBuilder.length
        spannableStringBuilder.setSpan(bold, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(" Anda dapat mengunjungi pelanggan ini mulai pada")

        start = spannableStringBuilder.length
        spannableStringBuilder.append(" ${DateUtils.getStartOfNextWeek("dd MMMM yyyy")}.")
        end = spannableStringBuilder.length
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_blue_button, null)

        val btnCancel = dialogLayout.findViewById<TextView>(R.id.btnNegative)
        // INVISIBLE keeps the negative button's space, so the positive button stays in place.
        btnCancel.visibility = View.INVISIBLE

        val tvDialogCancel = dialogLayout.findViewById<Button>(R.id.btnPositive)
        tvDialogCancel.text = "Tutup"
        tvDialogCancel.setOnClickListener {
            dialog?.dismiss()
        }

        val tvDialogTitle = dialogLayout.findViewById<TextView>(R.id.tvTitle)
        tvDialogTitle.text = "Kunjungan tidak diizinkan"

        val tvSubtitle = dialogLayout.findViewById<TextView>(R.id.tvSubtitle)
        tvSubtitle.text = spannableStringBuilder

        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setView(dialogLayout)
            show()
        }
    }

    /**
     * The location observer runs in both modes. Add-visit mode renders from the activity's
     * extraCallVisit and never observes viewModel.visit; otherwise the view is drawn on each
     * Success, and other results are ignored.
     */
    private fun subscribeToObserver() {
        visitActivity?.location?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            currentLocation = it
            generateUserOverlay(it)
            getDistanceFromRemote(it)
        }
        if (isAddVisit) {
            visit = visitActivity?.viewModel?.extraCallVisit
            setViewContent()
            return
        }
        viewModel.visit.observe(viewLifecycleOwner) { resource: Resource<Visit> ->
            when(resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        visit = it
                        setViewContent()
                        // Redraws the user pin and distance from the last known fix, since
                        // setViewContent may have run after the most recent location emission.
                        visitActivity?.location?.value?.let { loc ->
                            generateUserOverlay(loc)
                            getDistanceFromRemote(loc)
                            currentLocation = loc
                        }
                    }
                }
                is Resource.Error -> {}
                is Resource.Loading -> {}
                is Resource.NoInternet -> {}
                is Resource.NeedUpdate -> {}
                is Resource.CallPlanDeleted -> {}

            }
        }
    }

}
