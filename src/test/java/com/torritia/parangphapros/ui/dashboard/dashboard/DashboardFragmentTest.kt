/*
 * Exercises the Dashboard tab of MainActivity against the shared fake server. One test checks that
 * the WebView loads a signed embed URL on the server, which serves the employee's dashboard. The
 * other turns the internet off and then removes the dashboards. It steps through the no-internet
 * and data-problem layouts and their retry buttons until the WebView loads again.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.dashboard.openHome
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Dashboard tab: the Metabase dashboard the app signs for its employee, and the states when it cannot show it. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    private val host = AppHost()
    private val server = AppHost.server

    @After
    fun tearDown() = AppHost.closeLast()

    private fun MainActivity.openDashboardTab() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.dashboardFragment
    }

    /**
     * Robolectric's shadow records the last URL given to loadUrl; null means the WebView has
     * loaded nothing yet or is not in the layout.
     */
    private fun MainActivity.loadedUrl(): String? = findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun theDashboardTabShowsTheEmployeesSignedDashboard() {
        val main = host.openHome()
        main.openDashboardTab()
        host.followStarts { main.loadedUrl() != null }

        val url = main.loadedUrl()!!
        assertTrue(url, url.startsWith(server.baseUrl + "/metabase/embed/dashboard/"))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.webView).visibility)
        // Fetching the URL directly proves the server accepts the signed link and serves dashboard
        // 12 for employee 101.
        val page = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        assertTrue(page.inputStream.reader().readText().contains("dashboard 12, employee 101"))
    }

    @Test
    fun withoutInternetOrADashboardTheTabSaysSoAndRetries() {
        val main = host.openHome()
        host.setInternet(false)
        main.openDashboardTab()
        // The safe call keeps the check false while the tab's layout is not yet inflated.
        val noInternet = { main.findViewById<View>(R.id.layoutNoInternet)?.isShown == true }
        host.followStarts(until = { noInternet() })
        assertTrue(noInternet())

        // With internet back but no dashboard on the server, the retry must end on the
        // data-problem layout instead.
        server.clearDashboards()
        host.setInternet(true)
        main.findViewById<View>(R.id.layoutNoInternet).findViewById<View>(R.id.btnTryAgain).performClick()
        val dataProblem = { main.findViewById<View>(R.id.layoutDataProblem).isShown }
        host.followStarts(until = { dataProblem() })
        assertTrue(dataProblem())

        // reset restores the server's dashboards, so the second retry can load the WebView.
        server.reset()
        main.findViewById<View>(R.id.layoutDataProblem).findViewById<View>(R.id.btnTryAgain).performClick()
        host.followStarts { main.loadedUrl() != null }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.webView).visibility)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
