/*
 * Test steps on AppHost that act like a person on the screen. windows lists showing dialogs newest
 * first and then the current activity, and shownViews collects each window's shown views. Every
 * lookup goes through both, so a dialog's view is found before an activity view with the same id
 * or text, and hidden views never match. Each tap or typed text is followed by frame(), so the app
 * handles it before the next step. waitFor keeps running frames until a condition holds.
 */
package com.torritia.parangphapros

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Steps a person takes on any screen of the app: finding, tapping and typing into what is shown, and waiting. */

/** Lets the main thread run what is due within the next frame, layout and drawing included. */
fun frame() = ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

/** Gives the device a GPS fix at [latitude], [longitude], as its last known and newest location. */
fun AppHost.giveFix(latitude: Double = -6.98752, longitude: Double = 110.41812) {
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fix = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        // Time, elapsed realtime and accuracy are all set because Location counts a fix as
        // complete only when it has them and a provider.
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
    // The provider is enabled first. The fix is then stored for getLastKnownLocation callers and
    // sent to listeners already registered.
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
        // A view that is not shown hides its whole subtree, so returning here skips all of its
        // children.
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
    // rowOf climbs from the text until its parent is a RecyclerView and returns that child, which
    // is the row. Text outside any list gives null, and the search moves on to the next match.
    fun rowOf(view: View): View? = (view.parent as? View)?.let { if (it is RecyclerView) view else rowOf(it) }
    val row = windows().flatMap { shownViews(it) }.filterIsInstance<TextView>()
        .firstNotNullOfOrNull { if (it.text.toString() == text) rowOf(it) else null }
        ?: error("No row \"$text\" on ${shownTexts()}")
    row.performClick()
    frame()
}

/** Taps the shown view that reads [text], or the view around it that takes the tap. */
fun AppHost.clickText(text: String) {
    var view: View = windows().flatMap { shownViews(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        ?: error("No \"$text\" on ${shownTexts()}")
    // Climbs to the nearest view that has a click listener. If none has one, the window's root
    // view is tapped.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
    frame()
}

/** Runs the app until [condition] holds, failing with what the screen shows after [seconds]. */
fun AppHost.waitFor(what: String, seconds: Int = 60, condition: (Activity) -> Boolean): Activity {
    val screen = followStarts(seconds, until = { frame(); condition(it) })
    // The condition is checked again on the returned activity, so a wait that ran out fails with
    // the screen's texts.
    check(condition(screen)) { "Gave up waiting for $what on ${screen.javaClass.simpleName}: ${shownTexts()}" }
    return screen
}

/** The first fragment of [type] anywhere in the current activity, or null. */
fun <T : Fragment> AppHost.fragment(type: Class<T>): T? {
    // Searches depth first. A fragment of [type] that is not added is passed over, and its child
    // fragments are searched instead.
    fun find(manager: FragmentManager): T? = manager.fragments.firstNotNullOfOrNull { f ->
        if (type.isInstance(f) && f.isAdded) type.cast(f) else find(f.childFragmentManager)
    }
    return (current as? FragmentActivity)?.supportFragmentManager?.let { find(it) }
}

