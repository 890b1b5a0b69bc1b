/*
 * Drives the absent-day flow end to end under Robolectric on a fixed-size screen. The fake server
 * gets two past absent days for employee 101, and the app starts from its splash screen and logs
 * in. For each day the test picks the "Sakit" leave, checks in for it, documents and checks out,
 * and goes back to the absent screen. Afterwards Home must open and the server must hold two
 * finished leave plans for those dates with the expected leave, type and check-in latitude.
 */
package com.torritia.parangphapros.ui.absent

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.click
import com.torritia.parangphapros.clickRow
import com.torritia.parangphapros.ui.visit.checkin.leave.documentAndCheckOut
import com.torritia.parangphapros.giveFix
import com.torritia.parangphapros.shownTexts
import com.torritia.parangphapros.type
import com.torritia.parangphapros.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AbsentFragmentTest {

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun eachAbsentDayIsExplainedByALeaveThenHomeOpens() {
        val server = AppHost.server
        val days = listOf(server.today.minusDays(3), server.today.minusDays(2))
        // Clearing first keeps absent dates left by other tests from adding days beyond the two
        // the counter expects.
        server.clearAbsentDates()
        days.forEach { server.addAbsentDate(101, it) }
        val host = AppHost().forgetEarlierRuns()
        host.giveFix()
        host.launch(SplashActivity::class.java)
        host.logIn()

        days.forEachIndexed { i, day ->
            host.waitFor("absent day ${i + 1}") { it is AbsentActivity && "${i + 1} dari 2" in host.shownTexts() }
            host.type(R.id.edSearch, "Sakit")
            host.clickRow("Sakit")
            // Held so back() can return to this absent screen once the leave visit ends.
            val absent = host.current!!
            host.click(R.id.btnToCheckInLeavePlan)
            host.waitFor("the leave check-in") { it is VisitActivity && "Sakit" in host.shownTexts() }
            host.documentAndCheckOut("Surat dokter")
            host.back(absent)
        }

        host.waitFor("home") { it is MainActivity }
        host.waitFor("the uploads") {
            // The leave plans reach the server after Home opens, so the test polls until both
            // dates are DONE instead of asserting once.
            server.leavePlans(101).count { "${it["leaveDate"].asString}" in days.map { d -> "$d" } && it["status"].asString == "DONE" } == 2
        }
        val done = server.leavePlans(101).filter { it["leaveDate"].asString in days.map { d -> "$d" } }
        assertEquals(listOf("Sakit", "Sakit"), done.map { it["leave"].asJsonObject["name"].asString })
        assertEquals(listOf("EXTRA_LEAVE", "EXTRA_LEAVE"), done.map { it["type"].asString })
        assertEquals(listOf(-6.98752, -6.98752), done.map { it["checkInLat"].asDouble })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
