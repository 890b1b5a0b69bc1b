package com.torritia.parangphapros.ui.visit.checkin.leave

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.concurrent.TimeUnit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torritia.camera.CameraActivity
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.callplan.leave.LeaveFragment
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitFragment
import com.google.android.material.tabs.TabLayout
import java.time.LocalDate
import salesserver.SalesServer
import com.torritia.parangphapros.ui.documentation.photo.DocumentationPhotoFragment
import com.torritia.parangphapros.ui.documentation.signature.DocumentationSignatureFragment
import com.torritia.parangphapros.ui.documentationLeave.photo.EditDocumentationPhotoLeaveFragment
import com.torritia.parangphapros.ui.documentationLeave.signature.SignatureLeaveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Steps a salesman takes on the leave screens, shared by the leave and absence tests. */

/** Lets the main thread run what is due within the next frame, layout and drawing included. */
fun frame() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

/** Gives the device a GPS fix at [latitude], [longitude], as its last known and newest location. */
fun AppHost.giveFix(latitude: Double = -6.98752, longitude: Double = 110.41812) {
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fix = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    shadowOf(manager).simulateLocation(fix)
}

/** The shown windows, newest dialog first, then the current activity. */
fun AppHost.windows(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() +
        listOfNotNull(current?.window?.decorView)

/** Every shown view of [root] and below. */
fun shownViews(root: View): List<View> {
    val views = mutableListOf<View>()
    fun walk(view: View) {
        if (!view.isShown) return
        views += view
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return views
}

/** Texts shown in the dialogs and on the current screen. */
fun AppHost.shownTexts(): List<String> =
    windows().flatMap { shownViews(it) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

/** The shown view [id] in the newest window that has one, searched under [root] when given. */
fun AppHost.view(id: Int, root: View? = null): View =
    (if (root != null) listOf(root) else windows()).firstNotNullOfOrNull { r -> shownViews(r).firstOrNull { it.id == id } }
        ?: error("No shown view ${app.resources.getResourceEntryName(id)} on ${shownTexts()}")

fun AppHost.click(id: Int, root: View? = null) {
    view(id, root).performClick()
    frame()
}

fun AppHost.type(id: Int, text: String, root: View? = null) {
    (view(id, root) as TextView).text = text
    frame()
}

/** Taps the list row that shows [text]. */
fun AppHost.clickRow(text: String) {
    fun rowOf(view: View): View? = (view.parent as? View)?.let { if (it is RecyclerView) view else rowOf(it) }
    val row = windows().flatMap { shownViews(it) }.filterIsInstance<TextView>()
        .firstNotNullOfOrNull { if (it.text.toString() == text) rowOf(it) else null }
        ?: error("No row \"$text\" on ${shownTexts()}")
    row.performClick()
    frame()
}

/** Taps the shown view that reads [text]. */
fun AppHost.clickText(text: String) {
    val view = windows().flatMap { shownViews(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        ?: error("No \"$text\" on ${shownTexts()}")
    view.performClick()
    frame()
}

/**
 * The server's absent days and leave plans of the salesman as they were when made; [restore]
 * puts them back, so later tests meet the server as seeded.
 */
class ServerState(private val server: SalesServer) {
    private val absentDates = server.absentDates(101)
    private val planIds = server.leavePlans(101).map { it["id"].asLong }.toSet()
    private val divisions = server.account("salesman")!!["employee"].asJsonObject["divisions"].asJsonArray

    fun restore() {
        server.setDivisions("salesman", divisions)
        server.leavePlans(101).map { it["id"].asLong }.filter { it !in planIds }.forEach { server.deleteLeavePlan(it) }
        server.clearAbsentDates()
        absentDates.forEach { server.addAbsentDate(101, LocalDate.parse(it)) }
    }
}

/**
 * With no absent days pending, starts the app, logs in, follows the loading run home, opens the
 * visits and their leave tab.
 */
fun AppHost.openLeaveTab(): Activity {
    AppHost.server.clearAbsentDates()
    forgetEarlierRuns()
    giveFix()
    launch(SplashActivity::class.java)
    logIn()
    waitFor("home") { it is MainActivity }
    click(R.id.btnStartVisit)
    return showLeaveTab()
}

/** Waits for the visit list and opens its leave tab. */
fun AppHost.showLeaveTab(): Activity {
    waitFor("the visits") { it is VisitActivity && fragment(VisitFragment::class.java)?.view?.isShown == true }
    (view(R.id.tabs) as TabLayout).getTabAt(1)!!.view.performClick()
    return waitFor("the leave tab") { fragment(LeaveFragment::class.java)?.view?.isShown == true }
}

/** Names on the rows of the leave list, top to bottom. */
fun AppHost.leaveRows(): List<String> {
    val list = fragment(LeaveFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvLeave) ?: return emptyList()
    return shownViews(list).filter { it.id == R.id.tvLeaveName }.map { (it as TextView).text.toString() }
}

/** Statuses on the rows of the leave list, top to bottom. */
fun AppHost.leaveStatuses(): List<String> {
    val list = fragment(LeaveFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvLeave) ?: return emptyList()
    return shownViews(list).filter { it.id == R.id.tvLeaveStatus }.map { (it as TextView).text.toString() }
}

/** Runs the app until [condition] holds, failing with what the screen shows after [seconds]. */
fun AppHost.waitFor(what: String, seconds: Int = 20, condition: (Activity) -> Boolean): Activity {
    val screen = followStarts(seconds, until = { frame(); condition(it) })
    check(condition(screen)) { "Gave up waiting for $what on ${screen.javaClass.simpleName}: ${shownTexts()}" }
    return screen
}

/** The first fragment of [type] anywhere in the current activity, or null. */
fun <T : Fragment> AppHost.fragment(type: Class<T>): T? {
    fun find(manager: FragmentManager): T? = manager.fragments.firstNotNullOfOrNull { f ->
        if (type.isInstance(f) && f.isAdded) type.cast(f) else find(f.childFragmentManager)
    }
    return (current as? FragmentActivity)?.supportFragmentManager?.let { find(it) }
}

/**
 * On the leave check-in screen: takes a documentation photo with the camera and describes it,
 * signs, and checks out.
 */
fun AppHost.documentAndCheckOut(description: String) {
    val visit = current!!
    waitFor("the documentation") { fragment(DocumentationPhotoFragment::class.java)?.view?.isShown == true }
    click(R.id.btnAddPhoto, fragment(DocumentationPhotoFragment::class.java)!!.requireView())
    val request = shadowOf(visit).nextStartedActivityForResult
    assertNotNull("the camera opens", request)
    // The start is answered here, so it is not followed as a screen of its own.
    if (shadowOf(app).peekNextStartedActivity()?.component?.className == CameraActivity::class.java.name) {
        shadowOf(app).nextStartedActivity
    }
    val camera = Robolectric.buildActivity(CameraActivity::class.java, request.intent).setup().get()
    frame()
    camera.findViewById<View>(R.id.ivTakePicture).performClick()
    frame()
    assertEquals(300, shadowOf(camera).resultCode)
    shadowOf(visit).receiveResult(request.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
    waitFor("the photo description") { fragment(EditDocumentationPhotoLeaveFragment::class.java)?.view?.isShown == true }
    type(R.id.edDescriptionValue, description)
    click(R.id.btnSave)
    waitFor("the saved photo") {
        fragment(EditDocumentationPhotoLeaveFragment::class.java) == null &&
            fragment(DocumentationPhotoFragment::class.java)?.view?.findViewById<View>(R.id.layoutData)?.isShown == true
    }

    click(R.id.btnAddPhoto, fragment(DocumentationSignatureFragment::class.java)!!.requireView())
    waitFor("the signature pad") { fragment(SignatureLeaveFragment::class.java)?.view?.isShown == true }
    sign(view(R.id.signaturePad))
    click(R.id.btnSave)
    waitFor("the saved signature") {
        fragment(SignatureLeaveFragment::class.java) == null &&
            fragment(DocumentationSignatureFragment::class.java)?.view?.findViewById<View>(R.id.layoutData)?.isShown == true
    }
    click(R.id.btnCheckOut)
}

/** Draws a stroke across [pad]. */
fun sign(pad: View) {
    val start = SystemClock.uptimeMillis()
    val w = pad.width.toFloat()
    val h = pad.height.toFloat()
    fun touch(action: Int, step: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(start, start + step * 20L, action, x, y, 0)
        pad.dispatchTouchEvent(event)
        event.recycle()
    }
    touch(MotionEvent.ACTION_DOWN, 0, w * 0.2f, h * 0.5f)
    for (i in 1..8) touch(MotionEvent.ACTION_MOVE, i, w * (0.2f + 0.07f * i), h * (0.5f + if (i % 2 == 0) 0.1f else -0.1f))
    touch(MotionEvent.ACTION_UP, 9, w * 0.8f, h * 0.5f)
    frame()
}
