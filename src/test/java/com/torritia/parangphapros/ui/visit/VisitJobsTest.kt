/*
 * Runs call-plan and visit scenarios end to end through VisitActivity on a fixed 411x891 dp
 * screen. Each test first resets the shared AppHost server, and some then change its data before
 * logging in. Screen actions go through a CallPlanScreens instance. assertTrue around its idle
 * calls fails when the screen never reaches the given state. The device is placed at a customer's
 * companion coordinates, so distance and geofence checks have a known answer. After a check-out,
 * the test waits for the queued upload and inspects what the server received.
 */
package com.torritia.parangphapros.ui.visit

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.checkin.latestDialog
import com.torritia.parangphapros.ui.visit.checkin.takePhoto
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.service.worker.UploadFixture
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The call plan and visit jobs, driven through VisitActivity after a loading run. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VisitJobsTest {

    private val s = CallPlanScreens()

    /** Closes the screens and puts the shared server back as the seed has it, for the tests after these. */
    @After
    fun tearDown() = AppHost.closeLast()

    private fun assertShows(text: String) {
        // Passes 20 to waitFor. On failure, the error lists the texts currently on screen.
        if (!s.waitFor(text, 20)) throw AssertionError("\"$text\" not in ${s.texts()}")
    }

    /**
     * Customer names of the listed visits in list order, so comparing with a list checks the order
     * as well.
     */
    private fun names() = s.listed().map { it.customer.name }

    /**
     * Turns a navigation destination id into its resource entry name, so the assertions compare
     * readable names.
     */
    private fun entry(id: Int) = s.activity.resources.getResourceEntryName(id)

    @Test
    fun browseTheCallPlanOpenADetailCheckInAndCancel() {
        AppHost.server.reset()
        s.logIn()
        s.placeDevice(APOTEK_LAT, APOTEK_LON)
        s.startVisits(3)
        // The three seeded visits must appear in exactly this order.
        assertEquals(listOf(APOTEK, RS, DOKTER), names())

        // Searching part of one name leaves only that customer; clearing the search brings all
        // three back.
        s.type(R.id.edSearch, "Panti")
        assertTrue(s.idle { names() == listOf(RS) })
        s.type(R.id.edSearch, "")
        assertTrue(s.idle { names().size == 3 })
        // One filter leaves only APOTEK. The other filter entry restores the full list before the
        // day picker is used.
        s.tap("Filter")
        s.tap("Wajib Dikunjungi")
        assertTrue(s.idle { names() == listOf(APOTEK) })
        s.tap("Filter")
        s.tap("Seluruhnya")
        s.tap(R.id.tvTitle)
        s.tap("Esok Hari")
        // The other day's plan lists a different customer first, followed by APOTEK. Its detail
        // hides check-in.
        assertTrue(s.idle { names() == listOf("Apotek Kimia Simpang Lima", APOTEK) })
        s.tapVisit("Apotek Kimia Simpang Lima")
        assertEquals("detailVisitFragment", entry(s.destination()))
        assertFalse("no check-in for tomorrow", s.windows().last().findViewById<android.view.View>(R.id.btnCheckIn).isShown)
        s.back()
        s.tap(R.id.tvTitle)
        s.tap("Hari ini")
        assertTrue(s.idle { names().size == 3 })

        s.tap(R.id.llMap)
        assertEquals("visitMapFragment", entry(s.destination()))
        // The map pager has one item per listed visit, three here.
        assertTrue(s.idle { (s.activity.findViewById<ViewPager2>(R.id.vp2Customer).adapter?.itemCount ?: 0) == 3 })
        s.back()
        s.idle { entry(s.destination()) == "visitFragment" }
        s.tap(R.id.ivAdd)
        assertShows("Tambah Kunjungan")
        s.back()

        s.tapVisit(APOTEK)
        assertEquals("detailVisitFragment", entry(s.destination()))
        // The device sits on APOTEK's own coordinates, so the detail shows a distance of 0.00 m.
        assertShows("0.00 m")
        s.tap(R.id.btnCall)
        assertEquals(Intent.ACTION_CALL, shadowOf(s.host.app).nextStartedActivity.action)
        // Registers a maps handler for the navigation intent with APOTEK's coordinates, so the
        // direction button finds an app. The test then checks the started intent's data.
        val maps = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=-6.98752, 110.41812"))
            .setPackage("com.google.android.apps.maps")
        shadowOf(s.host.app.packageManager).addResolveInfoForIntent(maps, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.google.android.apps.maps"; name = "Maps" }
        })
        s.tap(R.id.btnDirection)
        assertTrue(shadowOf(s.host.app).nextStartedActivity.data.toString().startsWith("google.navigation:q=-6.98752"))

        s.tap(R.id.btnCheckIn)
        assertShows("Check-in pukul")
        assertEquals("checkInFragment", entry(s.destination()))
        // Takes the timer's "hh : mm : ss" text and waits up to 5 for it to change, which shows
        // the timer is running.
        val timer = s.texts().first { it.matches(Regex("\\d\\d : \\d\\d : \\d\\d")) }
        assertTrue(s.idle(5) { s.texts().none { it == timer } })
        s.tap(R.id.rlCustomerData)
        assertEquals("customerListFragment", entry(s.destination()))
        s.back()
        assertEquals("checkInFragment", entry(s.destination()))

        // Waits for the cancel button, then confirms the dialog. The list then shows APOTEK as
        // UNVISITED again.
        s.idle(5) { s.activity.findViewById<android.view.View>(R.id.btnCancelCheckOut)?.isShown == true }
        s.tap(R.id.btnCancelCheckOut)
        s.tap("Ya, Batalkan")
        assertTrue(s.idle { entry(s.destination()) == "visitFragment" })
        assertEquals("UNVISITED", s.listed().first { it.customer.name == APOTEK }.status)
    }

    @Test
    fun checkInGates() {
        AppHost.server.reset()
        // Clears LOC-0003's position and turns on a geofence before log-in, so the loaded data
        // carries both.
        AppHost.server.clearLocationPosition("LOC-0003")
        AppHost.server.setGeofence(200, true)
        s.logIn()
        s.placeDevice(APOTEK_LAT, APOTEK_LON)
        s.startVisits(3)
        // Outside an active geofence: blocked.
        s.tapVisit(RS)
        s.tap(R.id.btnCheckIn)
        assertShows("Di Luar Jangkauan Lokasi")
        assertEquals("detailVisitFragment", entry(s.destination()))
        s.back()
        s.back()
        // No customer location.
        s.tapVisit(DOKTER)
        s.tap(R.id.btnCheckIn)
        assertShows("Harap masukkan lokasi terlebih dahulu sebelum check-in.")
        s.back()
        s.back()
        // Neither refusal changes a status: every listed visit is still UNVISITED.
        assertEquals(listOf("UNVISITED"), s.listed().map { it.status }.distinct())
    }

    /** J17: a customer visited by an extra call this week may not be visited on its call plan. */
    @Test
    fun aCustomerAlreadyVisitedByAnExtraCallRefusesCheckIn() {
        AppHost.server.reset()
        val today = AppHost.server.today
        // Uses yesterday, or tomorrow when today is Monday, so the day stays in today's
        // Monday-to-Sunday week.
        val day = if (today.dayOfWeek == DayOfWeek.MONDAY) today.plusDays(1) else today.minusDays(1)
        // Copies call plan 1000 to that day and marks the copy as EXTRA_CALL.
        AppHost.server.updateCallPlan(AppHost.server.copyCallPlan(1000, day), "type" to "EXTRA_CALL")
        s.logIn()
        s.placeDevice(RS_LAT, RS_LON)
        s.startVisits(3)
        s.tapVisit(RS)
        val status = s.windows().last().findViewById<android.widget.TextView>(R.id.tvStatus)
        // If the wait fails, the message argument shows the status that was actually on screen.
        assertTrue(status.text.toString(), s.idle { status.text.toString() == "Tidak bisa dikunjungi" })
        s.tap(R.id.btnCheckIn)
        assertShows("Kunjungan tidak diizinkan")
        // The refusal names the extra call's date in the dd MMMM yyyy pattern with the in-ID
        // locale.
        assertShows("dikunjungi pada ${day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.forLanguageTag("in-ID")))}.")
        assertEquals("detailVisitFragment", entry(s.destination()))
    }

    /**
     * J27, J29, J42: the customer form's changes and the check-out's missing steps, then the upload,
     * which deletes on the server only the attachment deleted in the form and carries the visit's
     * check-in history.
     */
    @Test
    fun checkOutRoutesEachMissingStepThenMarksTheVisitVisitedAndUploadsIt() {
        AppHost.server.reset()
        // Four server images for CUST-0002, one without a label. Signature and photo are not
        // required and surveys are cleared, so the check-out below meets only the summary and
        // discussion steps.
        AppHost.server.addCustomerImage("CUST-0002", null)
        AppHost.server.addCustomerImage("CUST-0002", "KTP Pemilik")
        AppHost.server.addCustomerImage("CUST-0002", "Foto Tampak Depan")
        AppHost.server.addCustomerImage("CUST-0002", "Surat Izin Apotek")
        AppHost.server.setDocumentationRequired("salesman", signature = false, photo = false)
        AppHost.server.clearSurveys()
        s.logIn()
        s.placeDevice(RS_LAT, RS_LON)
        s.startVisits(3)
        s.tapVisit(RS)
        s.tap(R.id.btnCheckIn)
        assertShows("Check-out")
        // In the customer form the pharmacy permit is deleted and the missing "Lampiran" is taken.
        s.tap(R.id.ivEditCustomer)
        // Finds the attachment section whose title matches, or returns null before the list is
        // built.
        fun section(title: String): android.view.View? = s.activity.findViewById<android.view.ViewGroup>(R.id.llAttachment)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<android.widget.TextView>(R.id.tvPhotoTitle).text == title }
        }
        // The delete control of the first image in the permit section; it is null until that image
        // is bound.
        fun permitDelete(): android.view.View? = section("Surat Izin Apotek")?.findViewById<RecyclerView>(R.id.rvImage)?.getChildAt(0)?.findViewById(R.id.ivHolderDelete)
        assertTrue(s.idle(20) { permitDelete() != null })
        // The form fetches the customer's server images signed in.
        fun imageRequests() = AppHost.server.requests().filter { it.startsWith("GET /api/android/customers/CUST-0002/images/") }
        // Expects four distinct request lines, compared by the text before " ->", one per server
        // image. None of them may end in 401.
        assertTrue(s.idle { imageRequests().map { it.substringBefore(" ->") }.toSet().size == 4 })
        assertTrue(imageRequests().toString(), imageRequests().none { it.endsWith("401") })
        permitDelete()!!.performClick()
        section("Lampiran")!!.findViewById<android.view.View>(R.id.tvAddPhotoBackground).performClick()
        (latestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0)
        takePhoto(s.activity)
        s.tap(R.id.btnSave)
        assertTrue(s.idle { entry(s.destination()) == "checkInFragment" && s.activity.findViewById<android.view.View>(R.id.btnCheckOut)?.isShown == true })

        // Each check-out attempt stops at the first missing step. The dialog button opens the
        // sheet for that step, and the third attempt goes through.
        s.tap(R.id.btnCheckOut)
        assertShows("Anda harus mengisi Ringkasan Kunjungan sebelum melakukan check-out.")
        s.tap("Isi ringkasan kunjungan")
        s.fillSheet("Stok paracetamol cukup")
        s.tap(R.id.btnCheckOut)
        assertShows("Anda harus mengisi Diskusi Pelanggan sebelum melakukan check-out.")
        s.tap("Isi diskusi pelanggan")
        s.fillSheet("Minta brosur vitamin")
        s.tap(R.id.btnCheckOut)

        assertTrue(s.idle { entry(s.destination()) == "visitFragment" })
        assertTrue(s.idle { s.listed().first { it.customer.name == RS }.status == "VISITED" })
        val visitId = s.listed().first { it.customer.name == RS }.visitId
        val fixture = UploadFixture(s.host)
        // The visit id comes from the list. The upload row must exist before awaitWork runs the
        // queued work.
        assertTrue("queued for upload", s.idle { fixture.queued(visitId) != null })
        s.host.awaitWork()
        // The upload deletes the permit on the server and leaves the kept attachments there.
        assertEquals(1, AppHost.server.requests().count { it.startsWith("DELETE /api/android/customers/") })
        val images = AppHost.server.visitList(101, AppHost.server.today).first { it.getAsJsonObject("customer").get("code").asString == "CUST-0002" }
            .getAsJsonObject("customer").getAsJsonArray("images").map { it.asJsonObject.get("label").let { l -> if (l.isJsonNull) null else l.asString } }
        assertEquals(listOf(null, "KTP Pemilik", "Foto Tampak Depan", "images"), images)
        // It carries the check-in and check-out history, whose rows are then synchronized.
        val history = AppHost.server.uploadedVisits().last().getAsJsonObject("callPlan").getAsJsonArray("callPlanCheckInOutHistories").single().asJsonObject
        assertFalse(history.get("startVisitTime").isJsonNull || history.get("endVisitTime").isJsonNull)
        assertEquals(RS_LAT, history.get("checkInLatitude").asDouble, 1e-6)
        assertEquals(true, AppHost.server.callPlan(visitId)!!.get("okCheckInRadius").asBoolean)
        // After the upload, every local history row of the visit is marked synchronized.
        assertTrue(runBlocking { fixture.db.historyDao().getHistory(visitId).first() }.all { it.isSynchronize })
        // The visited filter and then the map each show RS alone.
        s.tap("Filter")
        s.tap("Sudah Dikunjungi")
        assertTrue(s.idle { names() == listOf(RS) })
        s.tap(R.id.llMap)
        assertTrue(s.idle { s.activity.findViewById<ViewPager2>(R.id.vp2Customer).adapter?.itemCount == 1 })
    }

    @Test
    fun checkOutAsksForCustomerDataBeforeTheSignature() {
        AppHost.server.reset()
        AppHost.server.addCustomerImage("CUST-0002", null)
        AppHost.server.addCustomerImage("CUST-0002", "KTP Pemilik")
        AppHost.server.addCustomerImage("CUST-0002", "Foto Tampak Depan")
        s.logIn()
        s.placeDevice(APOTEK_LAT, APOTEK_LON)
        s.startVisits(3)
        // Customer data incomplete (no attachments) and no signature: the customer data comes first.
        s.tapVisit(APOTEK)
        s.tap(R.id.btnCheckIn)
        assertShows("Check-out")
        s.tap(R.id.btnCheckOut)
        assertShows("Anda harus melengkapi data toko sebelum melakukan check-out.")
        s.tap("Lengkapi data")
        assertTrue(s.idle { entry(s.destination()) == "editCustomerFragment" })
        s.back()
        assertTrue(s.idle { entry(s.destination()) == "checkInFragment" })
        s.idle(5) { s.activity.findViewById<android.view.View>(R.id.btnCancelCheckOut)?.isShown == true }
        // Cancelling this visit returns to the list so that the second customer can be tried.
        s.tap(R.id.btnCancelCheckOut)
        s.tap("Ya, Batalkan")
        assertTrue(s.idle { entry(s.destination()) == "visitFragment" })

        // Customer data complete: the signature is next; its button leaves the user on the screen.
        s.tapVisit(RS)
        s.tap(R.id.btnCheckIn)
        assertShows("Lanjutkan Kunjungan")
        // RS first shows a dialog, and its "Lanjutkan Kunjungan" button must be tapped before the
        // check-in screen appears.
        s.tap("Lanjutkan Kunjungan")
        assertShows("Check-out")
        s.tap(R.id.btnCheckOut)
        assertShows("Anda harus melengkapi Tanda Tangan Pelanggan sebelum melakukan check-out.")
        s.tap("Lengkapi data")
        // Here the button keeps checkInFragment as the destination, unlike the store-data case,
        // which moved to editCustomerFragment.
        assertEquals("checkInFragment", entry(s.destination()))
    }

    @Test
    fun reviewHistoryByDateInReadMode() {
        AppHost.server.reset()
        // Enters VisitActivity through the dashboard's see-more link, which opens historyFragment.
        s.logIn().findViewById<android.view.View>(R.id.tvRecentActivitySeeMore).performClick()
        s.host.followStarts(until = { it is VisitActivity })
        assertTrue(s.idle { entry(s.destination()) == "historyFragment" })
        assertShows("Riwayat Hari Ini")
        // Picking yesterday lists RS and changes the title away from today's.
        s.pickHistoryDate(AppHost.server.today.minusDays(1))
        assertShows(RS)
        assertTrue(s.texts().first().startsWith("Riwayat ") && s.texts().first() != "Riwayat Hari Ini")
        s.tapRow(R.id.rvCustomer)
        assertEquals("detailVisitFragment", entry(s.destination()))
        assertShows("Lihat Pelanggan")
        // In read mode, check-in opens the saved check-in screen. It shows the stored summary text
        // and a close button, but no cancel.
        s.tap(R.id.btnCheckIn)
        assertTrue(s.idle { entry(s.destination()) == "checkInFragment" })
        assertShows("Stok paracetamol menipis")
        assertShows("Tutup")
        assertFalse(s.shows("Batalkan Kunjungan"))
    }

    @Test
    fun changeAVisitLocationThenAcknowledgeTheAdjustmentOfADeletedCallPlan() {
        AppHost.server.reset()
        // Gives CUST-0003 the extra location LOC-0004, which the test picks below for DOKTER's
        // visit.
        AppHost.server.addCustomerLocation("CUST-0003", "LOC-0004")
        s.logIn()
        s.placeDevice(APOTEK_LAT, APOTEK_LON)
        s.startVisits(3)
        s.tapVisit(DOKTER)
        s.tap(R.id.tvChangeLocation)
        assertShows("Lokasi Kunjungan Saat Ini")
        s.tap("Apotek Kimia Simpang Lima")
        assertEquals("changeVisitLocationFragment", entry(s.destination()))
        s.tap(R.id.btnSaveLocation)
        assertTrue(s.idle { entry(s.destination()) == "visitFragment" })
        assertTrue(s.idle { "Apotek Kimia Simpang Lima" in s.showVisit(DOKTER).texts() })
        // The change reaches the server asynchronously, so the wait allows 45 for call plan 1003
        // to carry LOC-0004.
        assertTrue(s.idle(45) { AppHost.server.callPlan(1003)?.getAsJsonObject("location")?.get("code")?.asString == "LOC-0004" })

        // The server no longer has the call plan: its error opens the adjustment sheet.
        AppHost.server.deleteCallPlan(1002)
        s.tapVisit(RS)
        s.tap(R.id.tvChangeLocation)
        assertShows("Lokasi Kunjungan Saat Ini")
        s.tap(RS)
        s.tap(R.id.btnSaveLocation)
        assertTrue(s.idle(20) { entry(s.destination()) == "bottomSheetVisitAdjustmentFragment" })
        assertShows("Kunjungan Disesuaikan")
        s.tap("Mengerti")
        assertTrue(s.idle { entry(s.destination()) == "visitFragment" })
    }

    companion object {
        const val APOTEK = "Apotek Sehat Pandanaran"
        const val RS = "RS Panti Wilasa Citarum"
        const val DOKTER = "dr. Sari Wulandari"
        /**
         * Coordinates that place the device at APOTEK or RS. The direction intent above repeats
         * APOTEK's values.
         */
        const val APOTEK_LAT = -6.98752
        const val APOTEK_LON = 110.41812
        const val RS_LAT = -6.98461
        const val RS_LON = 110.43523

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reads AppHost.server once before the class's tests, so its setup comes before the
            // first test.
            AppHost.server
        }
    }
}
