/*
 * Shows one day's visit list as numbered markers on an osmdroid map, with a horizontal pager of
 * visit cards kept in step with the markers. Each successful list load is deep-copied into
 * allListVisit. From there it goes through setFiltered (chosen filter), setSorted (chosen sort)
 * and setFilterSortItem, which stores the result, redraws markers and fills the adapter. Each
 * marker's title holds its index in that list, so tapping a marker moves the pager, and selecting
 * a page recenters the map. Location updates redraw the user marker and write distances onto the
 * visits, which re-runs filter and sort.
 */
package com.torritia.parangphapros.ui.visit.callplan.visitMap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.model.LatLng
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.StatusUtils
import com.torritia.parangphapros.databinding.FragmentVisitMapBinding
import com.torritia.parangphapros.domain.model.TempVisitDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.showCopyright
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.holiday.HolidayViewModel
import com.torritia.parangphapros.ui.visit.TempVisitViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.model.SortFilterItem
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsFirst
import kotlin.comparisons.nullsLast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@AndroidEntryPoint
class VisitMapFragment : Hilt_VisitMapFragment() {
    /**
     * Assigned in onViewCreated; every click handler and observer below reads it, so none of them
     * may run before that assignment.
     */
    lateinit var visitActivity: VisitActivity
    private lateinit var visitAdapter: VisitMapAdapter
    private lateinit var binding: FragmentVisitMapBinding
    /**
     * Deep copy of the latest successful list; it is the source for every filter pass and the
     * place where getDistance writes distances.
     */
    private val allListVisit = arrayListOf<Visit>()
    /**
     * Holds the last filtered and sorted list.
     */
    private var currentListVisit = arrayListOf<Visit>()
    private var mMaps: MapView? = null
    /**
     * Kept so the previous user marker can be removed before a new one is added, and so the
     * recenter button has a position.
     */
    private var currUserMarker: Marker? = null
    private var currentItem: Visit? = null
    internal val tempVisitViewModel: TempVisitViewModel by viewModels()
    private val holidayViewModel: HolidayViewModel by activityViewModels()

    /**
     * Position indexes the adapter's list, which has the same order as the list the markers were
     * numbered from. A selected visit missing either coordinate leaves the map where it is.
     */
    private val viewPagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Guards the index lookup while the adapter has no items.
            if (visitAdapter.listVisit.isNotEmpty()) {
                currentItem = visitAdapter.listVisit[position]
                currentItem?.location?.latitude?.let { latitude ->
                    currentItem?.location?.longitude?.let {
                        val location = LatLng(
                            latitude, it
                        )
                        mMaps?.controller?.setCenter(
                            GeoPoint(
                                location.latitude, location.longitude
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentVisitMapBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity nothing is set up; the cast throws if the host is not a
        // VisitActivity.
        activity?.let {
            visitActivity = it as VisitActivity
            // Reading the property makes the lazy viewModels delegate create the ViewModel here
            // rather than at first use inside the IO coroutine.
            tempVisitViewModel
            // setView must come first because the observers registered next call into
            // visitAdapter, a lateinit field that setView assigns.
            setView()
            subscribeToObserver()
        }
    }

    private fun setView() {
        initMap()
        visitAdapter = VisitMapAdapter(this, visitActivity.lastUpdate).apply {
            setOnClickListener { visitItem ->
                val args = Bundle().apply {
                    putLong("customer", visitItem.visitId)
                    val itemFilterSelected = visitActivity.viewModel.visitState.value
                    if (itemFilterSelected?.name == "Hari ini"){
                        putBoolean("IS_TOMORROW_VISIT", false)
                    }else{
                        putBoolean("IS_TOMORROW_VISIT", true)
                    }
                }
                when {
                    visitItem.status == "CURRENT_VISITED" -> {
                        visitActivity.viewModel.visitId = visitItem.visitId
                        visitActivity.viewModel.customerId = visitItem.customer.customerId
                        visitActivity.toCheckInFragment()
                    }
                    (isUserCheckIn()) -> {
                        visitActivity.toDetailVisitFragment(args)
                    }
                    else -> {
                        writeCurrentVisitToDatastore(visitItem)
                        visitActivity.toDetailVisitFragment(args)
                    }
                }
            }
        }
        binding.apply {
            ivBack.setOnClickListener {
                visitActivity.onBackPressed()
            }
            vp2Customer.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vp2Customer.adapter = visitAdapter
            // Registered once per view; it is removed in onDetach.
            vp2Customer.registerOnPageChangeCallback(viewPagerListener)
            llFilter.setOnClickListener {
                openBottomSheet()
            }

            llList.setOnClickListener {
                visitActivity.onBackPressed()
            }

            ivBackgroundToLocation.setOnClickListener {
                mMaps?.controller?.setCenter(currUserMarker?.position)
            }
            tvTitle.setOnClickListener {
                toVisitBottomSheet()
            }

            ivDropdown.setOnClickListener {
                toVisitBottomSheet()
            }
        }

    }

    private fun toVisitBottomSheet() {
        // Opens only when isHoliday is exactly false; a true or not-yet-set value ignores the tap.
        if (holidayViewModel.isHoliday.value == false) {
            val args = Bundle().apply {
                putString("title", "Jadwal Kunjungan")
            }
            visitActivity.toVisitBottomSheet(args)
        }
    }

    private fun initMap() {
        mMaps = binding.map
        mMaps?.apply {
            // Starts at zoom 18 and caps at 21. Built-in zoom buttons are hidden in favour of
            // pinch zoom, and the world is not repeated in either direction.
            controller.setZoom(18.0)
            maxZoomLevel = 21.0
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            isVerticalMapRepetitionEnabled = false
            isHorizontalMapRepetitionEnabled = false
            showCopyright(this, isHorizontal = true, isVertical = false, context = WeakReference(context))
        }
    }

    /**
     * Clearing removes every overlay, including the user marker, so the user marker is added back
     * before the visit markers. Visits keep their list index in the marker title even when earlier
     * visits were skipped, so a title always matches a pager position.
     */
    private fun generateOverlay(listVisit: List<Visit>) {
        try {
            mMaps?.overlays?.clear()
            visitActivity.location.value?.let {
                generateUserOverlay(it)
            }
            listVisit.forEachIndexed { index, visit ->
                val marker = mMaps?.let { Marker(it) }
                val location =
                    visit.location?.latitude?.let {
                        visit.location?.longitude?.let { it1 ->
                            LatLng(
                                it, it1
                            )
                        }
                    }
                // Visits without coordinates get no marker
                if (location != null) {
                    marker?.let { uiMarker ->
                        uiMarker.position = GeoPoint(location.latitude, location.longitude)
                        uiMarker.icon = getMarker(visit)
                        // The index is parsed back in the click listener to select the matching
                        // pager page.
                        uiMarker.title = "$index"
                        uiMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                        // With no info window, a tap shows no bubble; the listener returns true to
                        // consume the tap.
                        uiMarker.infoWindow = null
                        uiMarker.setOnMarkerClickListener { marker1, _ ->
                            binding.vp2Customer.currentItem = marker1.title.toInt()
                            true
                        }
                        mMaps?.overlays?.add(uiMarker)
                    }
                }
            }
            // Forces the map to redraw with the new overlays.
            mMaps?.invalidate()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun getMarker(visit: Visit): Drawable? {
        // The status picks the marker image and the visit sequence is drawn on it; a null sequence
        // draws empty text, and any other status gets a null icon.
        return when (visit.status) {
            "UNVISITED" -> {
                createMarkerWithText(
                    R.drawable.ic_marker_location_unvisited,
                    visit.sequence?.toString() ?: ""
                )
            }
            "VISITED" -> {
                createMarkerWithText(
                    R.drawable.ic_marker_location_visited_with_order,
                    "${visit.sequence?.toString() ?: ""}"
                )
            }
            "CURRENT_VISITED" -> {
                createMarkerWithText(
                    R.drawable.ic_marker_location_current_visit,
                    visit.sequence?.toString() ?: ""
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Paints black bold text, 30px, centred on a bitmap made from the drawable. x is half the
     * width. y is height/2.7 minus (descent + ascent/2), where ascent is negative. For example, a
     * 100px-high bitmap with descent 8 and ascent -28 gives y = 37.04 - (8 - 14) = 43.04.
     */
    private fun createMarkerWithText(drawable: Int, edtTxt: String): Drawable {
        val drawable = ContextCompat.getDrawable(requireContext(), drawable)!!
        val bitmap: Bitmap = drawable.toBitmap()
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.BLACK
            textSize = 30f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        val canvas = Canvas(bitmap)
        val x = bitmap.width / 2f
        val y = (bitmap.height / 2.7f - (paint.descent() + paint.ascent() / 2))
        canvas.drawText(edtTxt, x, y, paint)
        return BitmapDrawable(context?.resources, bitmap)
    }

    private fun generateUserOverlay(location: Location) {
        try {
            // Removing the old marker first keeps a single user marker on the map across location
            // updates.
            currUserMarker?.let { mMaps?.overlays?.remove(it) }
            currUserMarker = mMaps?.let { Marker(it) }
            val userLocation = LatLng(location.latitude, location.longitude)
            val geoPoint = GeoPoint(userLocation.latitude, userLocation.longitude)
            currUserMarker?.apply {
                position = GeoPoint(userLocation.latitude, userLocation.longitude)
                icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_user)
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            }
            // Centers on the user only while no visits are loaded, so later location updates do
            // not pull the map away from the selected visit.
            if (allListVisit.isEmpty()) {
                mMaps?.controller?.setCenter(geoPoint)
            }
            currUserMarker?.let { mMaps?.overlays?.add(it) }
            mMaps?.invalidate()
        } catch (e: Exception) {
        }
    }

    private fun isUserCheckIn(): Boolean {
        // True when any loaded visit, not only the displayed ones, has status CURRENT_VISITED.
        val checkinList = allListVisit.filter { it.status == "CURRENT_VISITED" }
        return checkinList.isNotEmpty()
    }

    private fun writeCurrentVisitToDatastore(visitItem: Visit) {
        // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed. It looks up the
        // retry count for the visit and stores it with the visit as a TempVisitDomain. Navigation
        // does not wait for it.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val tempRetry = visitActivity.viewModel.getRetryUploadByVisitId(visitItem.visitId)
                tempVisitViewModel.insert(
                    TempVisitDomain(
                        visitItem.visitId, visitItem, tempRetry
                    )
                )
            }
        }
    }

    /**
     * Uses the same activity route as toVisitBottomSheet but with the "Filter" title and no
     * holiday check.
     */
    private fun openBottomSheet() {
        val args = Bundle().apply {
            putString("title", "Filter")
        }
        visitActivity.toVisitBottomSheet(args)
    }

    override fun onPause() {
        super.onPause()
        // The MapView is paused and resumed along with the fragment.
        mMaps?.onPause()
    }


    override fun onResume() {
        super.onResume()
        mMaps?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the map when the view is torn down.
        mMaps?.onDetach()
    }

    override fun onDetach() {
        super.onDetach()
        binding.vp2Customer.unregisterOnPageChangeCallback(viewPagerListener)
    }

    /**
     * The adapter gets a deep copy, so later distance writes on allListVisit reach the cards only
     * on the next filter pass.
     */
    private fun setFilterSortItem(filterListVisit: List<Visit>) {
        currentListVisit.clear()
        currentListVisit.addAll(filterListVisit)
        generateOverlay(filterListVisit)
        if (filterListVisit.isEmpty()) {
            visitAdapter.listVisit = arrayListOf()
        } else {
            visitAdapter.listVisit = DeepCopyUtils.getDeepCopyVisitList(filterListVisit)
        }
    }

    /**
     * Does nothing while no visits are loaded. Otherwise it updates every visit's customer
     * distance and re-runs filter and sort, so the distance orders use fresh values.
     */
    private fun getDistance(loc: Location) {
        if (allListVisit.isNotEmpty()){
            allListVisit.forEach {visitItem ->
                visitItem.customer.distance = DistanceCalculatorUtils.calculateDistance(
                    loc,
                    visitItem.location
                ).toDouble()
            }
            val dataFilter = visitActivity.viewModel.selectedFilterItem.value
            setFiltered(dataFilter)
        }
    }

    private fun setFiltered(itemFilter: SortFilterItem?) {
        // A null filter leaves the list, markers and badge unchanged.
        itemFilter?.let {
            // "Seluruhnya" takes all visits and "Wajib Dikunjungi" takes mandatory customers.
            // Every other name, including "Berhasil Dikunjungi", keeps visits whose status equals
            // StatusUtils.getReverseStatus of the filter name.
            val listSortFilter = arrayListOf<Visit>().apply {
                when (itemFilter.name) {
                    "Seluruhnya" -> {
                        addAll(allListVisit)
                    }
                    "Wajib Dikunjungi" -> {
                        addAll(allListVisit.filter { it.customer.mandatory })
                    }
                    "Berhasil Dikunjungi" -> {
                        addAll(allListVisit.filter { it.status == StatusUtils.getReverseStatus(itemFilter.name) })
                    }
                    else -> {
                        addAll(allListVisit.filter {
                            it.status == StatusUtils.getReverseStatus(itemFilter.name)
                        })
                    }
                }
            }
            // The badge is hidden only for the filter at position 0.
            when(itemFilter.position){
                0 -> binding.ivFilterBadge.visibility = View.GONE
                else -> binding.ivFilterBadge.visibility = View.VISIBLE
            }
            // The sort choice is read fresh from the view model on each filter pass.
            setSorted(listSortFilter, visitActivity.viewModel.selectedSortItem.value)
        }
    }

    private fun setSorted(filterListVisit: ArrayList<Visit>, itemFilter: SortFilterItem?) {
        // A null sort item returns without touching the list. A name matching none of the four
        // branches skips setFilterSortItem, but markers are still redrawn at the end.
        itemFilter?.let {
            when (itemFilter.name) {
                "Jarak Terdekat" -> {
                    // Visits with unknown distance go to the end in both directions:
                    // compareByDescending reverses nullsFirst too.
                    filterListVisit.sortWith(compareBy(nullsLast(naturalOrder())) { it.customer.distance })
                    setFilterSortItem(filterListVisit.toList())
                }
                "Jarak Terjauh" -> {
                    filterListVisit.sortWith(compareByDescending(nullsFirst(naturalOrder())) { it.customer.distance })
                    setFilterSortItem(filterListVisit)
                }
                "Urutan Terawal" -> {
                    // Example: sequences 3, null, 1 sort to 1, 3, null here, and to 3, 1, null
                    // under "Urutan Terakhir".
                    filterListVisit.sortWith(compareBy(nullsLast(naturalOrder())) { it.sequence })
                    setFilterSortItem(filterListVisit.toList())
                }
                "Urutan Terakhir" -> {
                    filterListVisit.sortWith(compareByDescending(nullsFirst(naturalOrder())) { it.sequence })
                    setFilterSortItem(filterListVisit.toList())
                }
            }
            generateOverlay(filterListVisit.toList())
        }
    }

    private fun getVisitListByDate(date: String) {
        // The result arrives asynchronously through the listVisit observer.
        visitActivity.viewModel.getVisitList(visitActivity.token, visitActivity.employeeId, date)
    }

    private fun setTitle(text: String) {
        binding.tvTitle.text = text
    }

    private fun subscribeToObserver() {
        // Only a Success with data changes anything; Error and Loading leave the current list and
        // markers in place.
        visitActivity.viewModel.listVisit.observe(viewLifecycleOwner) { resources ->
            when (resources) {
                is Resource.Success -> {
                    resources.data?.let {
                        visitAdapter.setToken(visitActivity.token)
                        allListVisit.clear()
                        // Filtering runs once here, and again inside getDistance when a location
                        // is already known, so distance sorts use current distances.
                        allListVisit.addAll(DeepCopyUtils.getDeepCopyVisitList(it))
                        val dataFilter = visitActivity.viewModel.selectedFilterItem.value
                        setFiltered(dataFilter)

                        visitActivity.location.value?.let {
                            getDistance(it)
                        }
                    }
                }
                is Resource.Error -> {

                }
                is Resource.Loading -> {

                }
                else -> {}
            }
        }
        // A new filter choice re-filters the loaded list without fetching it again.
        visitActivity.viewModel.selectedFilterItem.observe(viewLifecycleOwner) { it ->
            setFiltered(it)
        }

        visitActivity.viewModel.visitState.observe(viewLifecycleOwner) {
            val date: String
            val title: String
            // "Hari ini" requests today's date in the system zone as yyyy-MM-dd; any other state
            // requests the following day.
            if (it.name == "Hari ini") {
                date =
                    DateUtils.getCurrentDateTime().withZoneSameInstant(java.time.ZoneId.systemDefault())
                        .toString(
                            "yyyy-MM-dd"
                        )
                title = "Kunjungan Hari Ini"
            } else {
                date =
                    DateUtils.getCurrentDateTime().withZoneSameInstant(java.time.ZoneId.systemDefault())
                        .plusDays(1).toString("yyyy-MM-dd")
                title = "Kunjungan Esok Hari"
            }
            setTitle(title)
            getVisitListByDate(date)
        }

        visitActivity.location.observe(viewLifecycleOwner) {
            // Null locations are ignored; otherwise the user marker is redrawn and distances are
            // recomputed.
            it?.let {
                generateUserOverlay(it)
                getDistance(it)
            }

        }
    }


}
