package com.torritia.parangphapros.ui.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app from its launcher with no session kept from an earlier test and no absent day to
 * explain, logs in and waits until Home shows [until] (the user's name by default).
 */
fun AppHost.openHome(until: String = "Budi Santoso"): MainActivity {
    // The preferences store outlives the application of an earlier test in this JVM.
    runBlocking { app.datastore.edit { it.clear() } }
    AppHost.server.clearAbsentDates()
    launch(SplashActivity::class.java)
    logIn()
    return followStarts { it is MainActivity && until in visibleTexts() } as MainActivity
}

/**
 * Follows the app as [AppHost.followStarts] does, letting the main looper's clock run on so delayed
 * work (list layout, paging) gets done, until [until] holds.
 */
fun AppHost.waitFor(seconds: Int = 30, until: (Activity) -> Boolean): Activity = followStarts(seconds) {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    until(it)
}

/** Clicks the first shown view whose text is [text], or the clickable view holding it. */
fun AppHost.click(text: String, root: View = current!!.window.decorView) {
    fun find(view: View): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(root) ?: error("No \"$text\" on ${current!!.javaClass.simpleName}: ${visibleTexts()}")
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}
