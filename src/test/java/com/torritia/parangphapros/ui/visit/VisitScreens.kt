/*
 * Drives the call plan screens through their views as a user would. openCallPlan logs in and
 * reaches VisitActivity, and every later step finds views on the top fragment of the navigation
 * host, taps or types into them, and runs the main looper so the result is on screen before the
 * next step. texts, tap and find walk the view tree depth first, skipping views that aren't
 * VISIBLE and laying out lists first so their rows exist. waitFor is the one polling loop,
 * combining looper runs, activity starts followed through host, and a real-time deadline.
 */
package com.torritia.parangphapros.ui.visit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.NewCustomerFragment
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The call plan screens of a logged-in, loaded app, driven as a salesman would: taps on what the
 * screens show, with the main looper and its frames run until each screen has settled.
 */
class VisitScreens(val host: AppHost = AppHost()) {

    /**
     * Casts host.current on every read, so it throws once another activity is on top.
     */
    val activity: VisitActivity get() = host.current as VisitActivity

    /** From the launcher: logs in, waits for the home screen and starts today's visits. */
    fun openCallPlan(): VisitScreens = apply {
        AppHost.server.clearAbsentDates()
        host.forgetEarlierRuns()
        host.launchLoggedIn()
        val main = host.followStarts(until = { it is MainActivity && it.findViewById<View>(R.id.btnStartVisit)?.isShown == true })
        check(main is MainActivity) { "Home screen not reached: ${main.javaClass.simpleName} ${host.visibleTexts()}" }
        main.findViewById<View>(R.id.btnStartVisit).performClick()
        // Done once the current VisitActivity's top fragment shows ivAdd; any other activity
        // counts as not yet.
        waitFor("the call plan") { (host.current as? VisitActivity)?.let { top(it)?.view?.findViewById<View>(R.id.ivAdd)?.isShown } == true }
    }

    /** From the call plan, "Pelanggan Baru" of the [type] ("Outlet" or "User"), until its form shows its attachments. */
    fun openNewCustomerForm(type: String): VisitScreens = apply {
        tap(R.id.ivAdd)
        waitFor("the add visit sheet") { texts().contains("Pelanggan Baru") }
        tap("Pelanggan Baru")
        waitFor("the customer type sheet") { texts().contains(type) }
        tap(type)
        // The form counts as ready only when NewCustomerFragment is on top and its attachment list
        // has at least one child.
        waitFor("the $type form with its attachments") {
            shown<NewCustomerFragment>() != null && topView().findViewById<ViewGroup>(R.id.llAttachment).childCount > 0
        }
    }

    /** On the new customer form, takes the customer's photo and one for each required attachment. */
    fun takeRequiredPhotos() {
        // findViewById returns the first tvAddPhotoBackground in the top view, the customer's
        // photo, which is answered without a dialog.
        tap(R.id.tvAddPhotoBackground)
        answerCamera()
        val attachments = topView().findViewById<ViewGroup>(R.id.llAttachment)
        for (column in (0 until attachments.childCount).map { attachments.getChildAt(it) }) {
            // Columns whose must-fill label is GONE or INVISIBLE are skipped. Each required one is
            // tapped inside its own column, then "Take Photo" is chosen and the camera answered.
            if (column.findViewById<View>(R.id.tvPhotoMustFill).visibility != View.VISIBLE) continue
            tap(R.id.tvAddPhotoBackground, column)
            choose("Take Photo")
            answerCamera()
        }
    }

    /** The screen or sheet on top of the activity's navigation host. */
    fun top(activity: VisitActivity = this.activity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    /**
     * Null when nothing is on top or the top fragment is not a T.
     */
    inline fun <reified T : Fragment> shown(): T? = top() as? T

    /** The root view of the top screen or sheet. */
    fun topView(): View = top()!!.let { (it as? DialogFragment)?.dialog?.window?.decorView ?: it.requireView() }

    /** Runs the app until [condition] holds; fails naming [what] when it does not within [seconds]. */
    fun waitFor(what: String, seconds: Int = 20, condition: () -> Boolean) {
        // Deadline in wall-clock time: 20 seconds gives 20000 ms, and since each pass sleeps 30 ms
        // there are at most about 666 passes.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            ShadowLooper.idleMainLooper()
            // Follows any activity started meanwhile without waiting, so a new screen becomes
            // host.current.
            host.followStarts(seconds = 0, until = { true })
            // A condition that throws, for instance on a view not yet built, counts as false.
            if (runCatching(condition).getOrDefault(false)) return
            // Checked after the condition, so a condition met on the last pass still succeeds.
            if (System.currentTimeMillis() > end) error("Not reached: $what; shown: ${top()?.javaClass?.simpleName} ${texts()}")
            // Advances the looper clock by 20 ms so delayed posts come due, then sleeps so
            // background threads make progress.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(30)
        }
    }

    /** Lets the app run for [millis] of real time, as a person pausing between taps. */
    fun pause(millis: Long) {
        // Unlike waitFor, this only idles the looper, neither advancing its clock nor following
        // activity starts.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The texts shown by the top screen or sheet, top to bottom. */
    fun texts(root: View? = runCatching { topView() }.getOrNull()): List<String> {
        // With no top screen, the default root is null and the result is empty.
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            // Lists are laid out before their children are read, so rows not yet bound appear.
            if (view is RecyclerView) layOut(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        root?.let { walk(it) }
        return texts
    }

    /** Taps what shows [text] on the top screen or sheet: the nearest view around it that takes taps. */
    fun tap(text: String) {
        // Matches the whole text exactly, so a partial text is not found.
        val target = find(topView()) { it is TextView && it.visibility == View.VISIBLE && it.text.toString() == text }
            ?: error("No \"$text\" on ${top()?.javaClass?.simpleName}: ${texts()}")
        var view: View = target
        // Climbs from the text to the first ancestor with a click listener; running out of parents
        // means nothing takes the tap.
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: error("\"$text\" takes no tap")
        // A disabled target is left unclicked without failing.
        if (view.isEnabled) view.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun tap(id: Int, root: View = topView()) {
        // Searches within root (the top view or a given row) and skips the click when the view is
        // disabled.
        root.findViewById<View>(id).let { if (it.isEnabled) it.performClick() }
        ShadowLooper.idleMainLooper()
    }

    /** Taps [id] in the list row of the top screen that shows [text]. */
    fun tapInRow(text: String, id: Int) {
        var row: View = find(topView()) { it is TextView && it.text.toString() == text } ?: error("No row \"$text\": ${texts()}")
        // Climbs until the view's parent is the RecyclerView, so row is the item view in which id
        // is tapped.
        while (row.parent !is RecyclerView) row = row.parent as View
        tap(id, row)
    }

    /** Types [text] into the field [id] of the top screen. */
    fun type(id: Int, text: String) {
        // Sets the text directly, with no keyboard involved, then lets the main looper run what
        // that change posted.
        topView().findViewById<TextView>(id).text = text
        ShadowLooper.idleMainLooper()
    }

    /**
     * Answers the camera screen the last tap opened with a photo just taken, as the camera module
     * returns it (result 300, the file's URI under "CameraX Image").
     */
    fun answerCamera() {
        // Takes the start-for-result that the camera tap made, and fails when there was none.
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("No camera was opened")
        // Also consumes the next plain started activity, so it isn't left for a later read.
        shadowOf(activity).nextStartedActivity
        // The nanoTime name keeps photos of one run apart; the 8 by 8 bitmap is written as JPEG at
        // quality 90.
        val photo = File(host.app.cacheDir, "photo-${System.nanoTime()}.jpg")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo.outputStream())
        // Delivers result code 300 with the file URI as a string under the "CameraX Image" extra.
        shadowOf(activity).receiveResult(request.intent, 300, Intent().putExtra("CameraX Image", Uri.fromFile(photo).toString()))
        ShadowLooper.idleMainLooper()
    }

    /** Picks [item] in the list dialog shown last. */
    fun choose(item: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Matches each adapter item's toString; first throws when no item equals item.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(null, position, position.toLong())
        ShadowLooper.idleMainLooper()
    }

    /** Reports the device at [latitude], [longitude] as its GPS would. */
    fun moveTo(latitude: Double, longitude: Double) {
        val manager = host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A GPS location with accuracy 5 and the current time, handed to Robolectric's location
        // manager shadow.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first, and the first match wins. A view that isn't VISIBLE hides its whole subtree,
     * and lists are laid out before their children are searched.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is RecyclerView) layOut(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun layOut(list: RecyclerView) {
        // A list not yet laid out has width 0, so it is measured at exactly 1080. Its height may
        // grow up to 4000, which bounds how many rows are bound.
        val width = (list.width.takeIf { it > 0 } ?: 1080)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST),
        )
        // Keeps the list's left and top and sizes it to the measured width and height.
        list.layout(list.left, list.top, list.left + list.measuredWidth, list.top + list.measuredHeight)
    }
}
