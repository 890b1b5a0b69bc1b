/*
 * Helpers that drive the visit screens through their views, for the visit and survey tests. Most
 * calls act and then idle, which pumps the main looper in short slices and sleeps until a
 * condition holds or time runs out. The waits return false instead of throwing, so each caller
 * decides what a timeout means. Screens are read through windows(), the root views of the current
 * activity and of any dialogs or sheets above it, and texts and both tap variants walk those view
 * trees. activity, listed and destination assume a VisitActivity is current.
 */
package com.torritia.parangphapros.ui.visit

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitPagingAdapter
import com.torritia.parangphapros.ui.visit.checkin.findText
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.LocalDate
import java.time.ZoneOffset
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the visit screens as a salesman would: logs in with the seed's salesman (the seeded
 * absent day cleared, so the app goes on to the home screen), starts the visits, places the device.
 */
class CallPlanScreens(val host: AppHost = AppHost()) {

    /**
     * Throws ClassCastException whenever the current screen is not a VisitActivity.
     */
    val activity: VisitActivity get() = host.current as VisitActivity

    /** Logs in from the launcher with a clean session, runs the loading and opens the home screen. */
    fun logIn(): MainActivity {
        AppHost.server.clearAbsentDates()
        host.startWorkManager()
        host.launchLoggedIn()
        // Follows the screens the launch starts until MainActivity is current.
        return host.followStarts(60) { it is MainActivity } as MainActivity
    }

    /** From the home screen, "Mulai Kunjungan", until the call plan lists [rows] visits. */
    fun startVisits(rows: Int = 1): VisitActivity {
        host.current!!.findViewById<View>(R.id.btnStartVisit).performClick()
        host.followStarts(until = { it is VisitActivity })
        // Waits up to 20 seconds for at least rows laid-out children. A list that is missing
        // counts as zero rows.
        idle(20) { (activity.findViewById<ViewGroup?>(R.id.rvCustomer)?.childCount ?: 0) >= rows }
        return activity
    }

    /** The call plan rows now listed, in order. */
    fun listed(): List<Visit> {
        val rv = activity.findViewById<RecyclerView>(R.id.rvCustomer)
        // The first adapter inside the ConcatAdapter is the visit paging adapter. snapshot() gives
        // only the items loaded so far.
        return ((rv.adapter as ConcatAdapter).adapters[0] as VisitPagingAdapter).snapshot().items
    }

    /** Types [text] into the view [id] of the current screen. */
    fun type(id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
        idle()
    }

    /** Taps the [index]th row of the list [id] of the current screen. */
    fun tapRow(id: Int, index: Int = 0) {
        val rv = activity.findViewById<RecyclerView>(id)
        // Waits until the row is laid out, because findViewHolderForAdapterPosition gives null for
        // a row that has no view.
        idle { rv.findViewHolderForAdapterPosition(index) != null }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    /** Scrolls the call plan, as a finger would, until the row of the customer [name] shows, and returns that row. */
    fun showVisit(name: String): View {
        val rv = activity.findViewById<RecyclerView>(R.id.rvCustomer)
        var row: View? = null
        idle(20) {
            // Under the test's interleaving of threads, a list submit that a newer one cancels can
            // leave the list's row count behind the paging adapter's (a race inside the paging
            // library); the rows are then laid out anew.
            val visits = (rv.adapter as ConcatAdapter).adapters[0]
            if (rv.adapter!!.itemCount < visits.itemCount) visits.notifyDataSetChanged()
            // If the customer is in the loaded list, scrolls to its index. The row is then matched
            // among the laid-out children by its text.
            listed().indexOfFirst { it.customer.name == name }.let { if (it >= 0) rv.scrollToPosition(it) }
            row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findText(name) != null }
            row != null
        }
        // Fails with the texts currently shown, so the failure message reveals what was on screen
        // instead.
        return row ?: error("$name not shown in ${texts()}")
    }

    /** Taps the listed visit of the customer [name], scrolling the list to it. */
    fun tapVisit(name: String) {
        val row = showVisit(name)
        val from = destination()
        row.performClick()
        // Waits for the navigation destination to move away from the one current before the tap.
        idle { destination() != from }
    }

    /** On the history screen, picks [date] in its calendar, as the picker hands it on: UTC midnight millis. */
    fun pickHistoryDate(date: LocalDate) {
        tap(R.id.ivCalendar)
        check(waitFor("Pilih Tanggal")) { "No date picker in ${texts()}" }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        // The picker's positive-button listeners are read from its private field and called
        // directly with the date's UTC midnight in millis, skipping the calendar itself. Using UTC
        // start-of-day keeps the same day whatever the device's zone is.
        val listeners = MaterialDatePicker::class.java.getDeclaredField("onPositiveButtonClickListeners")
            .apply { isAccessible = true }.get(picker) as Collection<*>
        @Suppress("UNCHECKED_CAST")
        listeners.forEach {
            (it as MaterialPickerOnPositiveButtonClickListener<Any?>).onPositiveButtonClick(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        }
        // Closes the picker, since no button was pressed to close it.
        picker.dismiss()
    }

    /** The screen the visit flow now shows (its navigation destination). */
    fun destination(): Int = activity.navController.currentDestination!!.id

    /** Gives the device a GPS fix at [lat], [lon]. */
    fun placeDevice(lat: Double, lon: Double) {
        val manager = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = System.nanoTime()
        }
        // The fix is both stored as the last known location, for code that reads it, and sent as a
        // new update, for code that listens for one.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(manager).simulateLocation(fix)
        idle()
    }

    /** Runs what is queued on the main thread, and waits up to [seconds] for [until]. */
    fun idle(seconds: Int = 10, until: () -> Boolean = { true }): Boolean {
        // Checks the clock once per round. With seconds set to 0, the loop makes one pass and then
        // returns the condition's result.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // Runs main-looper work in a 20 ms slice, checks the condition right after, and sleeps
            // 50 ms between rounds so other threads can move on.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (until()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(50)
        }
    }

    /** The current screen's windows (the activity's, then its dialogs and sheets), top-most last. */
    fun windows(): List<View> {
        // WindowManagerGlobal keeps the root view of every window that has been added, in order,
        // and its hidden mViews list is read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        val all = views as List<View>
        val decor = host.current!!.window.decorView
        // Windows before the current activity's decor belong to screens beneath it and are
        // dropped. If the decor is absent, indexOf gives -1, which is coerced to 0, so every
        // window is kept. Hidden windows are left out.
        return all.drop(all.indexOf(decor).coerceAtLeast(0)).filter { it.isShown }
    }

    /** The texts shown in every window, top to bottom. */
    fun texts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view skips its whole subtree, and blank texts are not collected.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach { walk(it) }
        return texts
    }

    /** Taps the shown view whose text is [text] (or its clickable parent), in the top-most window. */
    fun tap(text: String) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text.toString() == text) return view
            // Children are searched last to first, so the one drawn on top wins when two views
            // share a text.
            if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // Windows are searched top-most first, and the call fails with the shown texts when none
        // matches.
        var view = windows().reversed().firstNotNullOfOrNull { find(it) } ?: error("No \"$text\" in ${texts()}")
        // Climbs to the nearest clickable ancestor, because the matched TextView is often a label
        // inside a clickable row.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Taps the view [id] of the top-most window that has it, once the screen has set it to take taps. */
    fun tap(id: Int) {
        val view = windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id)?.takeIf { v -> v.isShown } }
            ?: error("No view ${host.app.resources.getResourceEntryName(id)} shown")
        // Waits for a click listener to be attached, since performClick does nothing useful on a
        // view that has none.
        idle { view.hasOnClickListeners() }
        view.performClick()
        idle()
    }

    /** Types [text] into the resume or discussion sheet shown on top and saves it. */
    fun fillSheet(text: String) {
        // Each step reads the last window, which is the sheet on top. Save must be enabled before
        // the tap, and the sheet counts as closed once its remark field is gone.
        check(idle { windows().last().findViewById<TextView>(R.id.edRemarkValue) != null }) { "No sheet in ${texts()}" }
        windows().last().findViewById<TextView>(R.id.edRemarkValue).text = text
        check(idle { windows().last().findViewById<View>(R.id.btnSave).isEnabled }) { "The sheet's save stays off" }
        tap(R.id.btnSave)
        idle(5) { windows().last().findViewById<View>(R.id.edRemarkValue) == null }
    }

    /** Presses back where a person would: on the top-most window (a dialog or sheet, else the screen). */
    fun back() {
        val top = windows().last()
        // A full down and up press of back on the top window, so a dialog or sheet receives it
        // before the screen underneath.
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /**
     * Matches any part of a text, so "Riwayat " matches every history header.
     */
    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** Waits until [text] is shown; false if it is not within [seconds]. */
    fun waitFor(text: String, seconds: Int = 10): Boolean = idle(seconds) { shows(text) }
}
