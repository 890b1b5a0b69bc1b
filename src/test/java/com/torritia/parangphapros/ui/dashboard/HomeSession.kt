/*
 * Shared Home setup for the dashboard tests. It wipes kept preferences and absent days so that
 * login leads straight to Home, then runs the app until MainActivity shows the expected text.
 */
package com.torritia.parangphapros.ui.dashboard

import androidx.datastore.preferences.core.edit
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking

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
