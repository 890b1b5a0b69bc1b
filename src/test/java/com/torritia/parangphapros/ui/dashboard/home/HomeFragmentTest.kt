/*
 * Covers Home in MainActivity after login: the summary header, today's count and call plans, tab
 * navigation, starting today's or tomorrow's visits, and the refresh card. Each test first
 * prepares the shared fake server with call plan states, a holiday or cleared absent days. It
 * opens Home through openHome or the splash screen and lets the app run with followStarts or
 * waitFor. It then asserts on visible texts, views and the server's request log.
 */
package com.torritia.parangphapros.ui.dashboard.home

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.clickText
import com.torritia.parangphapros.ui.dashboard.openHome
import com.torritia.parangphapros.waitFor
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Home after a loading run: the day's summary, its tabs, starting the visits and the holiday path (tall screen: the call plan list sits below a long header). */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val host = AppHost()
    private val server = AppHost.server

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun homeShowsTheDaysSummaryAndItsTabs() {
        // Marks two of today's call plans as visited and failed, with start and end times, to
        // drive the visit count checked below.
        server.updateCallPlan(1001, "status" to "VISITED", "startVisitTime" to "@todayT09:00", "endVisitTime" to "@todayT09:20")
        server.updateCallPlan(1002, "status" to "FAILED", "startVisitTime" to "@todayT10:00", "endVisitTime" to "@todayT10:05")
        val main = host.openHome()
        // The call plan list fills in after the header, so the test waits for a call plan name
        // before reading texts.
        host.followStarts { "RS Panti Wilasa Citarum" in host.visibleTexts() }

        val texts = host.visibleTexts()
        assertTrue(texts.containsAll(listOf("Budi Santoso", "Medical Representative", "Promo Vitamin C", "Jadwal Sinkronisasi")))
        // The date header uses Indonesian month names, so the expected text is built with the same
        // pattern and locale.
        assertTrue(SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID")).format(Date()) in texts)
        // The last-sync line must carry a time rather than the never-synced label, since Home is
        // reached after a loading run.
        assertTrue(texts.any { it.startsWith("Sinkronisasi terakhir: ") && !it.endsWith("Belum Sinkronisasi") })
        // One visited and one failed visit of three today; the open one is not counted.
        assertEquals("2", main.findViewById<TextView>(R.id.tvTodayVisitValue).text.toString())
        assertTrue(texts.containsAll(listOf("Apotek Sehat Pandanaran", "RS Panti Wilasa Citarum")))
        // The employee photo must have been requested from the server.
        assertTrue("/api/employees/101/image" in server.requests().joinToString())

        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val nav = main.findNavController(R.id.mainNavHost)
        // Home comes last so the test ends on the starting tab; each switch is awaited on the nav
        // controller's destination.
        for (tab in listOf(R.id.dashboardFragment, R.id.uploadFragment, R.id.profileFragment, R.id.homeFragment)) {
            tabs.selectedItemId = tab
            host.followStarts { nav.currentDestination?.id == tab }
            assertEquals(tab, nav.currentDestination?.id)
        }
    }

    @Test
    fun startVisitOpensTodaysCallPlan() {
        host.openHome()
        host.clickText("Mulai Kunjungan")
        // "dari 3" comes from the visit counter, so today's three call plans are loaded.
        val visit = host.waitFor("today's visits", 30) { it is VisitActivity && "dari 3" in host.visibleTexts() }

        // Today's visits open without the tomorrow extra, which only the holiday path sets.
        assertFalse(visit.intent.hasExtra("VISIT_TOMORROW_KEY"))
        assertTrue("Kunjungan Hari Ini" in host.visibleTexts())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun onAHolidayHomeOffersTomorrowsVisits() {
        server.addHoliday("Libur Daerah", "@today")
        val main = host.openHome()
        host.followStarts { main.findViewById<View>(R.id.btnHoliday).isShown }
        // On a holiday the start button is hidden but keeps its space (INVISIBLE, not GONE) while
        // the holiday button shows.
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.btnStartVisit).visibility)

        main.findViewById<View>(R.id.btnHoliday).performClick()
        host.followStarts { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        val accept = sheet.findViewById<TextView>(R.id.btnAccept)
        assertEquals("Lihat kunjungan esok hari", accept.text.toString())
        accept.performClick()
        // The loading run downloads the current ISO week's visits, so on a Sunday tomorrow's are not there yet.
        val tomorrowLoaded = LocalDate.now().dayOfWeek != DayOfWeek.SUNDAY
        val visit = host.waitFor("tomorrow's visits", 30) {
            it is VisitActivity && "Kunjungan Esok Hari" in host.visibleTexts() &&
                (!tomorrowLoaded || "Apotek Kimia Simpang Lima" in host.visibleTexts())
        }

        assertTrue(visit.intent.getBooleanExtra("VISIT_TOMORROW_KEY", false))
        assertTrue("Kunjungan Esok Hari" in host.visibleTexts())
        // Today's call plan must not appear among tomorrow's visits.
        assertFalse("RS Panti Wilasa Citarum" in host.visibleTexts())
        if (tomorrowLoaded) assertTrue("Apotek Kimia Simpang Lima" in host.visibleTexts())
    }

    @Test
    fun theRefreshCardLogsInAgainAndDownloadsTheDayBeforeReturningHome() {
        // With no absent days and no kept session, login leads straight to Home, whose refresh
        // card is clicked next.
        server.clearAbsentDates()
        host.forgetSession()
        host.launch(SplashActivity::class.java)
        host.logIn()
        // Requests already logged are skipped, so only the ones the refresh sends are checked.
        val before = server.requests().size

        host.current!!.findViewById<View>(R.id.cvRefresh).performClick()
        // The card checks the uploads in the background first; the loading screen may be done before a
        // followStarts condition sees it, so its start is read as the app sent it.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(host.app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // peekNextStartedActivity leaves the recorded start in place, unlike
        // getNextStartedActivity.
        val loading = shadowOf(host.app).peekNextStartedActivity()
        assertEquals(LoadingActivity::class.java.name, loading.component?.className)
        assertTrue(loading.getBooleanExtra("isForceUpdate", false))
        val screen = host.followStarts()

        val during = server.requests().drop(before)
        // The refresh must log in again and download the visit list before it ends on
        // MainActivity.
        assertTrue(during.toString(), "POST /api/authenticate -> 200" in during)
        assertTrue(during.toString(), during.any { it.startsWith("GET /api/android/visit-list") && it.endsWith("200") })
        assertEquals(MainActivity::class.java, screen.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
