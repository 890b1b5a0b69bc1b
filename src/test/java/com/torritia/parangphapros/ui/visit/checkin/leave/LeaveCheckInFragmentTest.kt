/*
 * Takes one leave from check-in to check-out. It seeds a single plan, opens its check-in from the
 * leave tab, and sees check-out refused for a missing customer signature. It then sets a remark
 * through its sheet, opens and leaves the location detail, and documents and checks out, after
 * which the leave is listed as done. Each step waits for the fragment it expects to be shown.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.shownTexts
import com.torritia.parangphapros.click
import com.torritia.parangphapros.type
import com.torritia.parangphapros.clickRow
import com.torritia.parangphapros.waitFor
import com.torritia.parangphapros.fragment
import com.torritia.parangphapros.ui.visit.callplan.leave.bottomsheet.BottomSheetDetailLeaveFragment
import com.torritia.parangphapros.ui.visit.checkin.leaveLocationDetail.LeaveLocationDetailFragment
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.implementation.BottomSheetLeavePlanRemarkFragment
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.LeaveRemarkFragment
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeaveCheckInFragmentTest {

    private val server = AppHost.server
    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun aLeaveIsRemarkedDocumentedAndCheckedOut() {
        // A single plan, expected to be listed as "Cuti Tahunan".
        server.addLeavePlan(101, server.today, 3, 1)
        val host = AppHost()
        host.openLeaveTab()
        host.waitFor("today's leave") { host.leaveRows() == listOf("Cuti Tahunan") }
        host.clickRow("Cuti Tahunan")
        host.waitFor("the leave detail") { host.fragment(BottomSheetDetailLeaveFragment::class.java)?.view?.isShown == true }
        host.click(R.id.btnCheckIn)
        host.waitFor("the check-in") { host.fragment(LeaveCheckInFragment::class.java)?.view?.isShown == true }

        // A first check-out without the signature shows the refusal, and its positive button
        // dismisses it.
        host.click(R.id.btnCheckOut)
        host.waitFor("the refused check-out") {
            "Anda harus melengkapi Tanda Tangan Pelanggan sebelum melakukan check-out." in host.shownTexts()
        }
        host.click(R.id.btnPositive)

        // tvChange is looked up only in LeaveRemarkFragment's view, so no other view with that id
        // is clicked.
        host.click(R.id.tvChange, host.fragment(LeaveRemarkFragment::class.java)!!.requireView())
        host.waitFor("the remark sheet") { host.fragment(BottomSheetLeavePlanRemarkFragment::class.java)?.view?.isShown == true }
        host.type(R.id.edRemarkValue, "Acara keluarga")
        host.click(R.id.btnSave)
        // The sheet must be gone and the remark shown on the check-in screen.
        host.waitFor("the remark") {
            host.fragment(BottomSheetLeavePlanRemarkFragment::class.java) == null && "Acara keluarga" in host.shownTexts()
        }

        host.click(R.id.rlLocationDetail)
        host.waitFor("the location") { host.fragment(LeaveLocationDetailFragment::class.java)?.view?.isShown == true }
        // The back button is looked up in the location detail's own view as well.
        host.click(R.id.ivBack, host.fragment(LeaveLocationDetailFragment::class.java)!!.requireView())
        host.waitFor("the check-in again") { host.fragment(LeaveCheckInFragment::class.java)?.view?.isShown == true }

        host.documentAndCheckOut("Tiket perjalanan")
        // documentAndCheckOut is expected to end on the leave list, where the single leave now
        // reads "Selesai".
        host.waitFor("the leave done") { host.leaveRows() == listOf("Cuti Tahunan") && host.leaveStatuses() == listOf("Selesai") }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
