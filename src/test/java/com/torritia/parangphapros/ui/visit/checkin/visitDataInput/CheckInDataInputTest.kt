/*
 * A Robolectric test checks the check-in's resume and discussion text. Each is written in the
 * input sheet, shown on the check-in screen, and still there after leaving the visit and opening
 * it again. Both sections go through one loop, which checks the link label before and after, and
 * checks that saving stays off until text is typed.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput

import android.widget.TextView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.checkin.CheckInFragment
import com.torritia.parangphapros.ui.visit.checkin.FIRST_CUSTOMER
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.child
import com.torritia.parangphapros.ui.visit.checkin.clickDialogButton
import com.torritia.parangphapros.ui.visit.checkin.clickText
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.findText
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.type
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.bottomSheet.BottomSheetCheckInInput
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInDataInputTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun theVisitResumeAndCustomerDiscussionAreWrittenAndKeptWithTheVisit() {
        val visit = host.openVisit()
        // Each pair ties a section container to its text. The loop depends on both sections using
        // the same child ids.
        val entries = listOf(
            R.id.containerResume to "Stok aman, minta brosur baru",
            R.id.containerDiscussion to "Pelanggan tertarik vitamin C",
        )
        for ((container, text) in entries) {
            // On the second pass, the sheet from the first pass may still be closing, so the
            // check-in must be back on top first.
            waitFor { (visit.navTop() as? CheckInFragment)?.view != null }
            val section = visit.checkIn.child(container)
            // The label going from "Tambah" to "Ubah" is how a section shows it went from empty to
            // filled.
            assertEquals("Tambah", (section.find(R.id.tvChange) as TextView).text.toString())
            section.find(R.id.tvChange).performClick()
            waitFor { visit.navTop() is BottomSheetCheckInInput }
            val sheet = visit.navTop()
            // Saving stays off until something is written.
            waitFor { !sheet.find(R.id.btnSave).isEnabled }
            sheet.type(R.id.edRemarkValue, text)
            waitFor { sheet.find(R.id.btnSave).isEnabled }
            sheet.find(R.id.btnSave).performClick()
            // Both the top screen and the bound text are awaited, since the sheet can close before
            // the value reaches the section.
            waitFor { visit.navTop() is CheckInFragment && (section.find(R.id.tvTextValue) as TextView).text.toString() == text }
            assertEquals("Ubah", (section.find(R.id.tvChange) as TextView).text.toString())
        }

        // Leaving the visit open and coming back shows what was stored with it.
        visit.onBackPressed()
        // Back raises a confirm dialog, and its positive button leaves the check-in for the visit
        // list.
        clickDialogButton(R.id.btnPositive)
        waitFor { visit.navTop() is VisitFragment && visit.window.decorView.findText(FIRST_CUSTOMER) != null }
        visit.window.decorView.clickText(FIRST_CUSTOMER)
        // A non-null visitUpload is taken as the stored visit having loaded, so the checks below
        // read kept data rather than an empty form.
        waitFor { (visit.navTop() as? CheckInFragment)?.visitUpload != null }
        for ((container, text) in entries) {
            waitFor { (visit.checkIn.child(container).find(R.id.tvTextValue) as TextView).text.toString() == text }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
