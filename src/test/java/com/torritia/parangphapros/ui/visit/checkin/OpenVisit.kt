/*
 * Shared helpers for Robolectric screen tests. waitFor drives the main looper in real time until a
 * condition holds, and the View and Fragment extensions search, read, click and type in shown view
 * trees. takePhoto, clickDialogButton and pickPopupItem answer the camera, dialogs and popup
 * menus. openVisit chains these from launch to an open check-in screen. Each action idles the main
 * looper afterwards, so the work a click or text change posts has run before the next step reads
 * the screen.
 */
package com.torritia.parangphapros.ui.visit.checkin

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.shownTexts
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.detailcallplan.DetailVisitFragment
import android.app.Dialog
import com.torritia.camera.CameraActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.view.MenuItem
import android.widget.ListView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Customer of today's first call in the seed; the device fix below stands at its location. */
const val FIRST_CUSTOMER = "Apotek Sehat Pandanaran"

/**
 * Runs the main looper, moving its clock on with real time so that frames and delayed tasks run,
 * until [condition] holds; fails after [seconds], naming [state].
 */
fun waitFor(seconds: Int = 60, state: () -> Any? = { null }, condition: () -> Boolean) {
    // The deadline is wall-clock time: seconds = 60 gives now plus 60000 ms.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // Advances the looper clock by 20 ms and runs whatever is due, so delayed tasks and frames
        // progress as they would in that time.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // The condition is tested after each slice, so it is checked at least once, even when
        // seconds is 0.
        if (condition()) return
        // With state left at its default, the message ends in "null".
        check(System.currentTimeMillis() < end) { "Timed out waiting; ${state()}" }
        // A real sleep lets background threads, which the looper does not drive, make progress.
        Thread.sleep(20)
    }
}

/** The first shown TextView under [root] whose text is [text], or null. */
fun View.findText(text: String): TextView? {
    // A hidden view is skipped along with all its children. The search is depth-first in child
    // order, so the first match in that order wins, not the highest one on screen.
    if (!isShown) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/** Scrolls every list shown under this view one step down. */
fun View.scrollLists() {
    if (!isShown) return
    // Only RecyclerViews move, 300 px per call, so callers repeat the call until what they need is
    // shown.
    if (this is androidx.recyclerview.widget.RecyclerView) scrollBy(0, 300)
    // Recurses into the children, so nested lists move too.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).scrollLists()
}

/** The view tree under this view, one line per view, for failure messages. */
fun View.dump(depth: Int = 0): String {
    // For example, a shown TextView at depth 1, 100 by 40 px, reading "Hi", gives "  TextView
    // 100x40 v=0 "Hi"", where v is the visibility value and 0 is View.VISIBLE. RecyclerViews also
    // add their adapter's item count.
    val own = "  ".repeat(depth) + javaClass.simpleName + " ${width}x$height v=$visibility" +
        ((this as? TextView)?.text?.let { " \"$it\"" } ?: "") +
        ((this as? androidx.recyclerview.widget.RecyclerView)?.adapter?.let { " items=${it.itemCount}" } ?: "")
    // Each child starts on a new line, indented one level deeper.
    val children = if (this is ViewGroup) (0 until childCount).joinToString("") { "\n" + getChildAt(it).dump(depth + 1) } else ""
    return own + children
}

/** Clicks the view showing [text], or its nearest clickable parent, as a finger would. */
fun View.clickText(text: String) {
    // Fails at once when the text is not shown.
    var view: View = findText(text) ?: error("No \"$text\" shown")
    // Climbs to the first ancestor with a click listener, the row or button a finger would hit. If
    // none has one, the cast of the top view's parent fails.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    // Runs whatever the click posted.
    ShadowLooper.idleMainLooper()
}

/** The texts shown under this view, top to bottom. */
fun View.texts(): List<String> {
    if (!isShown) return emptyList()
    // Blank texts are left out, and a TextView's own text comes before its children's, in child
    // order.
    val own = if (this is TextView && text.isNotBlank()) listOf(text.toString()) else emptyList()
    return own + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
}

/** The texts this fragment's view shows (a dialog fragment's own window included). */
fun Fragment.texts(): List<String> = requireView().texts()

/** The view with [id] in this fragment's view. */
fun Fragment.find(id: Int): View = requireView().findViewById(id) ?: error("No view ${resources.getResourceEntryName(id)}")

/** The fragment in the container [id] of this fragment. */
fun Fragment.child(id: Int): Fragment = childFragmentManager.findFragmentById(id)!!

/** The fragment the navigation host [hostId] shows on top (a dialog destination included). */
fun FragmentActivity.navTop(hostId: Int = R.id.container): Fragment =
    supportFragmentManager.findFragmentById(hostId)!!.childFragmentManager.fragments.last()

/** Types [text] into the edit field [id] of this fragment, as a keyboard would. */
fun Fragment.type(id: Int, text: String) {
    (find(id) as TextView).text = text
    // Setting the text runs the field's text watchers, and idling then runs whatever they post.
    ShadowLooper.idleMainLooper()
}

/**
 * Answers the camera screen that [caller] started for a result: opens it, takes one photo and
 * hands its result back to [caller].
 */
fun takePhoto(caller: Activity) {
    // The pending start-for-result intent is used both to build the camera screen and to return
    // its result.
    val started = shadowOf(caller).nextStartedActivityForResult ?: error("No camera started")
    shadowOf(caller).nextStartedActivity
    // setup takes the camera screen through create, start and resume with the caller's intent.
    val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
    // Waits until the capture use case has a bound camera before pressing the shutter.
    waitFor { camera.imageCapture?.camera != null }
    camera.findViewById<View>(R.id.ivTakePicture).performClick()
    // The camera screen is expected to finish itself after the photo, once it has set its result.
    waitFor { camera.isFinishing }
    // Hands the camera's result code and intent back to caller as the result for the original
    // intent.
    shadowOf(caller).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    ShadowLooper.idleMainLooper()
}

/** The latest dialog shown, if still showing. */
fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Clicks the button [id] of the latest dialog shown. */
fun clickDialogButton(id: Int) {
    // Fails with a null pointer if no dialog is showing.
    latestDialog()!!.findViewById<View>(id).performClick()
    ShadowLooper.idleMainLooper()
}

/** Taps the item [itemId] of the popup menu last shown. */
fun pickPopupItem(itemId: Int) {
    // Finds the first ListView in the popup's content, depth-first.
    fun View.list(): ListView? = this as? ListView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).list() } }
    val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.list()!!
    // first throws when no menu item has the given itemId.
    val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
    // Clicks by position with no row view, which reaches the list's item click listener.
    list.performItemClick(null, position, list.adapter.getItemId(position))
    ShadowLooper.idleMainLooper()
}

/**
 * From the launcher: logs in, loads, opens the call plan, checks in at today's call of [customer]
 * with a device fix at [latitude], [longitude] (the customer's location), and returns the visit
 * screen showing the open visit.
 */
fun AppHost.openVisit(
    customer: String = FIRST_CUSTOMER,
    latitude: Double = -6.98752,
    longitude: Double = 110.41812,
): VisitActivity {
    // A phone-sized screen, so that the lists below the headers get room to show their rows.
    RuntimeEnvironment.setQualifiers("w411dp-h891dp")
    AppHost.server.clearAbsentDates()
    // A fresh GPS fix at the given coordinates, accurate to 5 m and stamped now.
    val fix = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
    }
    // Set as the GPS last known location before the app starts, so it is there on the first read.
    shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    forgetEarlierRuns()
    val main = launchLoggedIn()
    // The failure message names the screen reached and its texts.
    check(main is MainActivity) { "After loading: ${main.javaClass.simpleName} ${visibleTexts()}" }
    main.findViewById<View>(R.id.btnStartVisit).performClick()
    // followStarts is expected to return the first started activity that is a VisitActivity.
    val visit = followStarts(until = { it is VisitActivity }) as VisitActivity
    // The call plan shows the rows that fit; scroll on, as a finger would, until the customer's is there.
    waitFor(state = { visit.window.decorView.dump() }) {
        // run scrolls and then yields false, so each miss scrolls once and the next round searches
        // again. On timeout, the message is the dump of the view tree.
        visit.window.decorView.findText(customer) != null || run { visit.window.decorView.scrollLists(); false }
    }
    visit.window.decorView.clickText(customer)
    // All three are awaited before the tap: the detail screen has its visit, the activity has a
    // location, and the check-in button is shown.
    waitFor(state = { "${visit.navTop()} ${(visit.navTop() as? DetailVisitFragment)?.visit} ${visit.location.value}" }) {
        (visit.navTop() as? DetailVisitFragment)?.visit != null && visit.location.value != null &&
            visit.navTop().view?.findViewById<View>(R.id.btnCheckIn)?.isShown == true
    }
    visit.navTop().requireView().findViewById<View>(R.id.btnCheckIn).performClick()
    // The check-in screen counts as ready once its visitUpload is set, and the visit activity is
    // returned still showing it.
    waitFor(state = { "${visit.navTop()} ${shownTexts()}" }) { (visit.navTop() as? CheckInFragment)?.visitUpload != null }
    return visit
}

/** The open visit's check-in screen. */
val Activity.checkIn: CheckInFragment get() = (this as VisitActivity).navTop() as CheckInFragment
