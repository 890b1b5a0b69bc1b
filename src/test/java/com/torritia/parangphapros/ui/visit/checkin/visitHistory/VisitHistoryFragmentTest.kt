/*
 * A Robolectric test opens the history from a check-in. The open check-in must be listed before
 * the server's earlier one for the same customer, with its duration in minutes. The history
 * request must carry the customer code and paging.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitHistory

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VisitHistoryFragmentTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun aCustomersPastCheckInsComeFromTheServerAfterTheCurrentOne() {
        // The visit opens for a given customer at given coordinates, and that customer's code is
        // what the request below is checked for.
        val visit = host.openVisit("RS Panti Wilasa Citarum", -6.98461, 110.43523)
        visit.checkIn.find(R.id.tvShowHistory).performClick()
        waitFor(state = { (visit.navTop() as? VisitHistoryFragment)?.texts() }) {
            (visit.navTop() as? VisitHistoryFragment)?.view?.findViewById<android.view.View>(R.id.rvHistory)?.texts()?.contains("09:02 - 09:25") == true
        }
        val rows = visit.navTop().find(R.id.rvHistory).texts()
        // The open check-in first, then yesterday's from the server.
        assertTrue(rows.toString(), rows.indexOf("Sedang berlangsung") in 0 until rows.indexOf("09:02 - 09:25"))
        // From 09:02 to 09:25 is 23 minutes, the duration the row must show.
        assertTrue(rows.toString(), "23 menit" in rows)
        // last takes the newest matching request, so only the most recent history query is
        // checked.
        val request = AppHost.server.requests().last { it.startsWith("GET /api/call-plan-check-inout-histories") }
        assertTrue(request, "customerCode.equals=CUST-0002" in request && "page=0" in request && "size=10" in request)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
