/*
 * Tests the loading screen that runs after log-in or from a stored session, using the shared
 * AppHost server. A full load fills the local tables, reaches 100 and routes on. A second load
 * links a pending upload to today's visit. A too-old app version ends the loading at the store,
 * and a session without an employee goes back to log-in. Each test builds its own AppHost, and
 * most start from forgetSession so that no earlier session changes where the splash screen goes.
 */
package com.torritia.parangphapros.ui.loading

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.source.local.entitiy.UploadEntity
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.service.worker.UploadFixture
import com.torritia.parangphapros.ui.absent.AbsentActivity
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.login.LoginActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun loadingAfterLogInFillsEveryTableReachesAHundredAndRoutesOn() {
        val host = AppHost().forgetSession()
        val login = host.launch(SplashActivity::class.java)
        login.findViewById<TextView>(R.id.edUsername).text = "salesman"
        login.findViewById<TextView>(R.id.edPassword).text = "salesman123"
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Because the session was forgotten, the splash screen leads to log-in. The wait returns
        // the loading activity once it has started.
        val loading = host.followStarts { it is LoadingActivity } as LoadingActivity

        // Waits for the first screen after loading, so both progress checks below see the finished
        // state.
        val screen = host.followStarts { it !is LoadingActivity }

        assertEquals(100, loading.viewModel.progress.value.progress)
        assertEquals(100, loading.binding!!.progressBar.progress)
        // The route is AbsentActivity only when the server has absent dates for employee 101.
        val expected = if (AppHost.server.absentDates(101).isEmpty()) MainActivity::class.java else AbsentActivity::class.java
        assertEquals(expected, screen.javaClass)
        // Opens the app's database file read-only and keeps every named table that has zero rows.
        // If the test fails, the message names each table that loading left empty.
        val db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("PhaprosDatabase.db").path, null, SQLiteDatabase.OPEN_READONLY)
        val empty = listOf(
            "user", "location", "holidayDate", "survey", "surveyQuestion", "leave", "leavePlan", "visit", "customer",
            "restrictions", "attachment_field", "documentationRule", "geofence", "application_settings", "channel",
            "customer_category", "salesmanSupportingFile", "product", "broadcast", "absentReason",
        ).filter { DatabaseUtils.queryNumEntries(db, it) == 0L }
        db.close()
        assertEquals(listOf<String>(), empty)
        assertTrue(host.stored(DataStoreUtils.LAST_UPDATE) != null)
    }

    /**
     * Loading again saves today's visit of a customer whose upload of today is still pending: that
     * upload is linked to the visit, and the customer's upload of another day stays queued.
     */
    @Test
    fun loadingAgainLinksTodaysPendingUploadAndKeepsTheCustomersOtherDays() {
        val host = AppHost()
        host.launchLoggedIn()
        val fixture = UploadFixture(host)
        runBlocking {
            // Two waiting uploads for the same customer: one dated today with visit id 77, and one
            // dated yesterday with 78.
            fixture.db.uploadDao().insert(UploadEntity("today", 77, 101, "CUST-0002", false, "", "waiting", LocalDate.now().toString(), null, null), true)
            fixture.db.uploadDao().insert(UploadEntity("yesterday", 78, 101, "CUST-0002", false, "", "waiting", LocalDate.now().minusDays(1).toString(), null, null), true)
        }

        // Logging in again reruns the loading. Afterwards the row for today is found under visit
        // 1002 instead of 77, while yesterday's row keeps 78.
        host.launchLoggedIn()

        assertEquals("today", fixture.queued(1002)?.uuid)
        assertEquals("yesterday", fixture.queued(78)?.uuid)
    }

    @Test
    fun aTooOldVersionSendsTheUserToTheStoreAndEndsTheLoading() {
        val host = AppHost().forgetSession()
        host.storeSession()
        // 300 is a minimum the app does not meet, so loading has to stop. finally puts back 250,
        // so later tests on the shared server are not blocked.
        AppHost.server.minClientVersion = 300
        try {
            host.launch(SplashActivity::class.java)
            host.followStarts { it is LoadingActivity && it.isFinishing }
        } finally {
            AppHost.server.minClientVersion = 250
        }

        // The first intent sent outside the app opens this package's store page.
        assertEquals("market://details?id=com.torritia.parangphapros", host.outside.first().dataString)
        assertTrue(host.current is LoadingActivity && host.current!!.isFinishing)
        // The server's minimum version is stored as text.
        assertEquals("300", host.stored(DataStoreUtils.MIN_VERSION_KEY))
    }

    @Test
    fun aStoredSessionWithoutEmployeeIsClearedAndGoesToLogin() {
        val host = AppHost().forgetSession()
        // A stored session with a null employee id: the splash screen lands on log-in and the
        // token is removed.
        host.storeSession(employeeId = null)

        val screen = host.launch(SplashActivity::class.java)

        assertTrue(screen is LoginActivity)
        assertNull(host.stored(DataStoreUtils.TOKEN))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
