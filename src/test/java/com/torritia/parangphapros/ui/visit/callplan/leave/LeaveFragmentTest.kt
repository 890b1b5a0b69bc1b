/*
 * Drives the leave tab of the visit screens through AppHost against the shared fake server. Each
 * test seeds leave plans or division settings on AppHost.server, builds a host and opens the tab,
 * then polls with waitFor, because lists and forms fill in after asynchronous loads. The tests
 * cover the listing with its counter, filter, sort and day switch, and the rule that starting a
 * second leave first asks to cancel the running one. They also cover creating an extra leave and
 * how a user's divisions narrow or refuse extra leaves.
 */
package com.torritia.parangphapros.ui.visit.callplan.leave

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.callplan.extraLeave.ExtraLeaveFragment
import com.torritia.parangphapros.ui.visit.callplan.extraLeave.result.LeaveResultFragment
import com.torritia.parangphapros.ui.visit.checkin.leave.showLeaveTab
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet.BottomSheetDetailLeaveFragment
import com.torritia.parangphapros.ui.visit.checkin.leave.LeaveCheckInFragment
import com.torritia.parangphapros.click
import com.torritia.parangphapros.clickRow
import com.torritia.parangphapros.fragment
import com.torritia.parangphapros.ui.visit.checkin.leave.leaveRows
import com.torritia.parangphapros.ui.visit.checkin.leave.leaveStatuses
import com.torritia.parangphapros.ui.visit.checkin.leave.openLeaveTab
import com.torritia.parangphapros.shownTexts
import com.torritia.parangphapros.type
import com.torritia.parangphapros.view
import com.torritia.parangphapros.waitFor
import android.view.View
import android.widget.Spinner
import android.widget.TextView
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
class LeaveFragmentTest {

    /**
     * The same server object serves every test, and the plans added through it are what the host
     * loads when it opens the leave tab.
     */
    private val server = AppHost.server
    /**
     * Runs after every test, so the host a test built is closed before the next test builds its
     * own.
     */
    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun todaysAndTomorrowsLeavesAreListedFilteredAndSorted() {
        // Two plans for today, which the test expects to be listed as "Seminar Kesehatan" and
        // "Cuti Tahunan". Only the second is DONE, which the filter step below relies on.
        server.addLeavePlan(101, server.today, 1, 1)
        server.addLeavePlan(101, server.today, 3, 2, status = "DONE")
        val host = AppHost()
        host.openLeaveTab()
        // Rows arrive after the host loads the plans, so the wait for two rows comes before any
        // exact assertion.
        host.waitFor("today's leaves") { host.leaveRows().size == 2 }
        assertEquals(listOf("Seminar Kesehatan", "Cuti Tahunan"), host.leaveRows())
        assertEquals(listOf("Belum Dimulai", "Selesai"), host.leaveStatuses())
        // The counter and its total come from the same two seeded plans: one of two.
        assertEquals("1", (host.view(R.id.tvLeave) as TextView).text)
        assertEquals("dari 2 izin", (host.view(R.id.tvTotalLeave) as TextView).text)

        // Filtering by "Selesai" must leave only the DONE plan, "Cuti Tahunan".
        host.click(R.id.llFilter)
        host.clickRow("Selesai")
        host.waitFor("the done leaves") { host.leaveRows() == listOf("Cuti Tahunan") }
        // The filter goes back to "Seluruhnya" first, so the sort below acts on both rows; with
        // the single filtered row, a reversed order could not be told apart.
        host.click(R.id.llFilter)
        host.clickRow("Seluruhnya")
        host.click(R.id.llSort)
        host.clickRow("Urutan Terakhir")
        // "Urutan Terakhir" is expected to reverse the default order asserted above.
        host.waitFor("the leaves last first") { host.leaveRows() == listOf("Cuti Tahunan", "Seminar Kesehatan") }

        // The title opens the day picker. Switching to "Esok Hari" also changes the header text,
        // which the wait checks together with the rows.
        host.click(R.id.tvTitle)
        host.clickRow("Esok Hari")
        host.waitFor("tomorrow's leave") { host.leaveRows() == listOf("Seminar Kesehatan") && "Kunjungan Esok Hari" in host.shownTexts() }
        host.clickRow("Seminar Kesehatan")
        // The detail sheet is its own fragment, shown after the row tap, so it is polled until its
        // view is on screen.
        host.waitFor("the leave detail") { host.fragment(BottomSheetDetailLeaveFragment::class.java)?.view?.isShown == true }
        val detail = host.fragment(BottomSheetDetailLeaveFragment::class.java)!!.requireView()
        // For a leave shown under tomorrow, the sheet offers only the way back and hides check-in.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnTomorrowBack).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnCheckIn).visibility)
    }

    @Test
    fun onlyOneLeaveRunsAtATimeAndStartingAnotherCancelsTheFirst() {
        // Both plans are left not started, so either one may be checked in.
        server.addLeavePlan(101, server.today, 1, 1)
        server.addLeavePlan(101, server.today, 3, 2)
        val host = AppHost()
        host.openLeaveTab()
        host.waitFor("today's leaves") { host.leaveRows().size == 2 }

        host.clickRow("Seminar Kesehatan")
        host.waitFor("the leave detail") { host.fragment(BottomSheetDetailLeaveFragment::class.java)?.view?.isShown == true }
        // Check-in from the sheet opens LeaveCheckInFragment for that leave. Its back button then
        // returns to the list, where the first leave is marked running.
        host.click(R.id.btnCheckIn)
        host.waitFor("the check-in of the first leave") { host.fragment(LeaveCheckInFragment::class.java) != null && "Seminar Kesehatan" in host.shownTexts() }
        host.click(R.id.ivBackgroundBack)
        // Rows keep their order, so the statuses line up with "Seminar Kesehatan" and then "Cuti
        // Tahunan".
        host.waitFor("the first leave running") { host.leaveStatuses() == listOf("Sedang Berlangsung", "Belum Dimulai") }

        host.clickRow("Cuti Tahunan")
        host.waitFor("the leave detail") { host.fragment(BottomSheetDetailLeaveFragment::class.java)?.view?.isShown == true }
        // With the first leave still running, check-in of the second asks first, and the prompt
        // names both leaves.
        host.click(R.id.btnCheckIn)
        host.waitFor("the offer to cancel the first leave") {
            "Izin Seminar Kesehatan masih berlangsung. Batalkan izin tersebut dan mulai Cuti Tahunan?" in host.shownTexts()
        }
        // Confirming checks the second leave in. Afterwards only the second shows as running, and
        // the first is back to not started.
        host.click(R.id.btnPositive)
        host.waitFor("the check-in of the second leave") { host.fragment(LeaveCheckInFragment::class.java) != null && "Cuti Tahunan" in host.shownTexts() }
        host.click(R.id.ivBackgroundBack)
        host.waitFor("only the second leave running") { host.leaveStatuses() == listOf("Belum Dimulai", "Sedang Berlangsung") }
    }

    @Test
    fun anExtraLeaveIsCreatedAndClosedNotStarted() {
        val host = AppHost()
        // openLeaveTab returns the visit activity, which is kept so the end of the test can check
        // that it finishes.
        val visit = host.openLeaveTab()
        host.click(R.id.ivAdd)
        // Compared as a set, since only the choices are fixed here, not their order.
        val spinner = extraLeaveChoices(host)
        assertEquals(setOf("Seminar Kesehatan", "Pelatihan Produk"), spinner.choices().toSet())
        // "Yes" under the server's default divisions, the case where the seminar is among the
        // choices.
        assertEquals("Yes", (host.view(R.id.tvCanCreateEventValue) as TextView).text)
        // Selects by the label's position, so the test does not depend on the order of choices.
        spinner.setSelection(spinner.choices().indexOf("Pelatihan Produk"))
        host.type(R.id.edRemarkValue, "Pelatihan produk baru")
        host.click(R.id.btnSave)
        // Saving leads to the result screen, and closing it comes before showLeaveTab brings the
        // list back.
        host.waitFor("the result") { host.fragment(LeaveResultFragment::class.java)?.view?.isShown == true }
        host.click(R.id.btnCloseResult)

        host.showLeaveTab()
        // The new extra leave is listed but not started: creating it does not check it in.
        host.waitFor("the new leave") { host.leaveRows() == listOf("Pelatihan Produk") }
        assertEquals(listOf("Belum Dimulai"), host.leaveStatuses())
        // Going back from the leave tab finishes the visit activity returned above.
        host.click(R.id.ivBack)
        host.waitFor("the visits closed") { visit.isFinishing }
    }

    @Test
    fun aUserWhoMayNotVisitEventsIsOfferedOnlyOtherLeaves() {
        // A single division that may not visit events replaces the salesman's divisions before the
        // host loads them.
        server.setDivisions("salesman", JsonParser.parseString("""[{"id": 2, "name": "OTC", "canVisitEvent": false}]""").asJsonArray)
        val host = AppHost()
        host.openLeaveTab()
        host.click(R.id.ivAdd)
        // Only the non-event leave is offered, and the form reports "No".
        assertEquals(listOf("Pelatihan Produk"), extraLeaveChoices(host).choices())
        assertEquals("No", (host.view(R.id.tvCanCreateEventValue) as TextView).text)
    }

    @Test
    fun aUserWithoutDivisionsIsRefusedAnExtraLeave() {
        // With no divisions at all, the add button shows a refusal message instead of opening the
        // form.
        server.setDivisions("salesman", JsonArray())
        val host = AppHost()
        host.openLeaveTab()
        host.click(R.id.ivAdd)
        host.waitFor("the refusal") { "Pembuatan Extra Leave Ditolak!" in host.shownTexts() }
        // Checked once the refusal shows: the extra leave form was never added.
        assertEquals(null, host.fragment(ExtraLeaveFragment::class.java))
    }

    /** Waits for the extra leave form to offer its leaves and gives their picker. */
    private fun extraLeaveChoices(host: AppHost): Spinner {
        // The spinner's adapter is set only once the form has its choices, so a non-null adapter
        // is the sign that they are loaded.
        host.waitFor("the extra leave form") {
            host.fragment(ExtraLeaveFragment::class.java)?.view?.findViewById<Spinner>(R.id.spinnerLeave)?.adapter != null
        }
        return host.view(R.id.spinnerLeave) as Spinner
    }

    /**
     * Reads the label of each adapter item, positions 0 to count-1, through toString. The list is
     * empty when the adapter has no items.
     */
    private fun Spinner.choices() = (0 until count).map { getItemAtPosition(it).toString() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only touches AppHost.server, so whatever its first access sets up happens before the
            // first test.
            AppHost.server
        }
    }
}
