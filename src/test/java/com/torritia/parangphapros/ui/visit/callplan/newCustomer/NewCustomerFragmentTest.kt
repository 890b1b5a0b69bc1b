/*
 * Registers a new outlet through the call plan screens wrapped by VisitScreens and follows what
 * happens next. registerOutlet fills the form, takes the required photos, picks a map location,
 * saves, and chooses the new location in the bottom sheet, ending on the result screen where each
 * test continues. One test starts the visit from there. Another closes it, checks the upload on
 * AppHost.server and in the local database through UploadFixture, then visits the outlet later and
 * checks that the server's plan is updated with its images unchanged. The remaining tests switch
 * off customer creation through an application setting and check the form's field, location and
 * photo checks.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.fragment
import com.torritia.parangphapros.service.worker.UploadFixture
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitListFragment
import com.torritia.parangphapros.ui.visit.CallPlanScreens
import com.torritia.parangphapros.ui.visit.VisitScreens
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.result.ResultFragment
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetAddCallPlanFragment
import com.torritia.parangphapros.ui.visit.checkin.CheckInFragment
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationMapFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NewCustomerFragmentTest {

    /**
     * Closes the host each test built once the test ends.
     */
    @After
    fun tearDown() = AppHost.closeLast()

    /** J33: a new outlet with its photos and map location is saved, added to today's plan and visited. */
    @Test
    fun aNewOutletIsRegisteredWithItsLocationAndPhotosThenVisited() {
        // Ends on the result screen, where "Mulai Kunjungan" starts the visit directly.
        val screens = registerOutlet()
        screens.tap("Mulai Kunjungan")
        screens.waitFor("the check-in screen for the new outlet") {
            screens.shown<CheckInFragment>() != null && "Apotek Baru Tembalang" in screens.texts()
        }
    }

    /**
     * J29, J33: an outlet closed with "Tutup" goes up unvisited; checked in and out later that day it
     * is queued anew and reaches the server visited with its resume and discussion, its attachments
     * posted once.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anOutletClosedAndVisitedLaterTheSameDayReachesTheServerVisited() {
        // With signature and photo not required and no surveys, the check-out steps below fill
        // only a resume and a customer discussion.
        AppHost.server.setDocumentationRequired("salesman", signature = false, photo = false)
        AppHost.server.clearSurveys()
        val screens = registerOutlet()
        // Closes the result screen without visiting. awaitWork lets the background upload reach
        // the server before the server is read.
        screens.tap("Tutup")
        screens.host.awaitWork()
        // single fails if the outlet is missing from today's plans or is listed twice.
        val plan = AppHost.server.visitList(101, AppHost.server.today).single { it.getAsJsonObject("customer").get("name").asString == "Apotek Baru Tembalang" }
        assertEquals("UNVISITED", plan.get("status").asString)
        val s = CallPlanScreens(screens.host)
        // Gives access to the local database and the upload queue of the same host.
        val fixture = UploadFixture(s.host)
        // The attachments are kept as uploaded, under the codes the server has them by.
        val imageCodes = { customer: JsonObject -> customer.getAsJsonArray("images").map { it.asJsonObject.get("code").asString } }
        val customer = plan.getAsJsonObject("customer")
        // first() takes the flow's current value, so the count covers the attachments stored at
        // this point.
        val attachments = runBlocking { fixture.db.attachmentImageDao().getAttachmentUploadByCustomer(customer.get("code").asString).first() }
        // registerOutlet is expected to leave exactly three attachments.
        assertEquals(3, attachments.size)
        // Each attachment must be synchronized, marked uploaded and carry a code the server lists
        // among the customer's images. On failure, the message prints them all.
        assertTrue(attachments.toString(), attachments.all { it.imageCode in imageCodes(customer) && it.isSynchronize && it.statusUpload == "uploaded" })
        val visitId = s.listed().single { it.customer.name == "Apotek Baru Tembalang" }.visitId
        // The queue entry created by closing the visit. A later entry with another uuid shows the
        // visit was queued again, and the !! fails if closing queued nothing.
        val closedQueue = fixture.queued(visitId)!!.uuid

        // Visits the same outlet later that day, starting from its listed row.
        s.tapVisit("Apotek Baru Tembalang")
        s.tap(R.id.btnCheckIn)
        // check turns a timed-out wait into a failure that lists the texts on screen.
        check(s.waitFor("Check-out", 20)) { s.texts() }
        // While something is missing, each check-out tap is refused and shows the next item to
        // fill: first the resume, then the discussion. The third tap completes the check-out.
        s.tap(R.id.btnCheckOut)
        check(s.waitFor("Isi ringkasan kunjungan", 20)) { s.texts() }
        s.tap("Isi ringkasan kunjungan")
        s.fillSheet("Apotek baru buka")
        s.tap(R.id.btnCheckOut)
        check(s.waitFor("Isi diskusi pelanggan", 20)) { s.texts() }
        s.tap("Isi diskusi pelanggan")
        s.fillSheet("Minta daftar harga")
        s.tap(R.id.btnCheckOut)
        // The customer list is back once its RecyclerView id is found in the activity.
        check(s.idle(20) { s.activity.findViewById<View?>(R.id.rvCustomer) != null }) { s.texts() }
        assertTrue(s.idle { s.listed().first { it.customer.name == "Apotek Baru Tembalang" }.status == "VISITED" })
        // The uuid must be present and differ from closedQueue, because the row's status alone
        // would not show that the upload was queued again.
        assertTrue("queued anew", s.idle { fixture.queued(visitId)?.uuid.let { it != null && it != closedQueue } })
        // Lets the queued upload reach the server before callPlan reads it.
        s.host.awaitWork()
        val visited = AppHost.server.callPlan(plan.get("id").asLong)!!
        // Status, resume and discussion are read as strings from the server's plan, in that order.
        assertEquals(listOf("VISITED", "Apotek baru buka", "Minta daftar harga"),
            listOf("status", "visitResume", "customerDiscussion").map { visited.get(it).asString })
        // The image codes match those uploaded at registration, so the later upload added no
        // attachments of its own.
        assertEquals(imageCodes(customer), imageCodes(visited.getAsJsonObject("customer")))
    }

    /** Fills the outlet form with its photos and map location, saves it and picks the location, until the result screen. */
    private fun registerOutlet(): VisitScreens {
        // Fills the form for the "Outlet" type: contact details, PIC and address first, then the
        // photos.
        val screens = openOutletForm()
        fillContact(screens)
        screens.type(R.id.edPicValue, "Ibu Sinta")
        screens.type(R.id.edAddressValue, "Jl. Ngesrep Timur No. 5, Semarang")
        screens.takeRequiredPhotos()

        // The location is picked on a separate map screen.
        screens.tap(R.id.clAddLocationOutlet)
        screens.waitFor("the map") { screens.shown<CreateLocationMapFragment>() != null }
        // Moves the device fix. The wait then checks that the activity has read a location before
        // it is saved.
        screens.moveTo(-7.05, 110.44)
        screens.waitFor("a position fix") { screens.activity.location.value != null }
        screens.tap(R.id.btnSaveLocation)
        // Waits until the app is back on the form with save enabled before tapping it.
        screens.waitFor("the form with its location") {
            screens.shown<NewCustomerFragment>() != null && screens.topView().findViewById<View>(R.id.btnSave).isEnabled
        }
        screens.tap(R.id.btnSave)

        // The sheet fills after it appears, so the wait looks for more than its header text.
        screens.waitFor("the new location") { screens.shown<ChangeLocationBottomSheetAddCallPlanFragment>() != null && screens.texts().size > 1 }
        // The header and the new outlet, its only row.
        assertEquals(listOf("Lokasi Kunjungan Saat Ini", "Apotek Baru Tembalang"), screens.texts())
        screens.tap("Apotek Baru Tembalang")
        screens.waitFor("the result screen") { screens.shown<ResultFragment>() != null }
        // Exact texts in order: the confirmation, the outlet's name and the two choices the tests
        // use.
        assertEquals(listOf("Kunjungan berhasil ditambahkan", "Apotek Baru Tembalang", "Tutup", "Mulai Kunjungan"), screens.texts())
        return screens
    }

    /** J33: with CREATE_NOO_CUSTOMER switched off, "Tambah Kunjungan" offers existing customers only. */
    @Test
    fun newCustomersAreNotOfferedWhenTheFeatureIsOff() {
        // The setting's value is a JSON list that marks CREATE_NOO_CUSTOMER inactive.
        AppHost.server.setApplicationSetting("FEATURE_ACTIVATION_DEACTIVATION", true, "[{\"name\":\"CREATE_NOO_CUSTOMER\",\"active\":false}]")
        try {
            val screens = VisitScreens().openCallPlan()
            // The list reads the setting in the background and the sheet takes the value it has read.
            screens.waitFor("the feature setting") {
                screens.host.fragment(VisitListFragment::class.java)?.visitListViewModel?.isCustomerCreationDisabled() == true
            }
            screens.tap(R.id.ivAdd)
            screens.waitFor("the add visit sheet") { screens.texts().contains("Pelanggan Lama") }
            // Only the title and the existing-customer option, with no new-customer choice.
            assertEquals(listOf("Tambah Kunjungan", "Pelanggan Lama"), screens.texts())
        } finally {
            // Turns the feature back on even when the test fails, since the same server serves the
            // later tests.
            AppHost.server.setApplicationSetting("FEATURE_ACTIVATION_DEACTIVATION", true, "[{\"name\":\"CREATE_NOO_CUSTOMER\",\"active\":true}]")
        }
    }

    /**
     * Save stays off while the name is empty, a required contact is blank or the email is malformed;
     * saving without a location, a photo or a required attachment marks each and keeps the form.
     */
    @Test
    fun theCustomerFormChecksItsFieldsLocationAndPhotos() {
        val screens = openOutletForm()
        // The same button view is read throughout, because the form stays on screen.
        val save = screens.topView().findViewById<View>(R.id.btnSave)
        fillContact(screens)
        screens.type(R.id.edAddressValue, "Jl. Ngesrep Timur No. 5, Semarang")
        screens.type(R.id.edEmailValue, "bukan-email")
        // The email error is set as soon as the text is typed, with no wait.
        assertEquals("Format email tidak sesuai", field(screens, R.id.edEmailValue).error)
        // Half a second lets any later update of the button happen before the test asserts that it
        // stays off.
        screens.pause(500)
        assertFalse(save.isEnabled)
        screens.type(R.id.edEmailValue, "uji@example.com")
        screens.waitFor("save on") { save.isEnabled }

        // Saving without a location or photos leaves the form shown after a short pause.
        screens.tap(R.id.btnSave)
        screens.pause(300)
        assertNotNull(screens.shown<NewCustomerFragment>())
        val form = screens.topView()
        // Both the location warning and the photo error become visible.
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.ivWarningOutlet).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.tvPhotoError).visibility)
        val errors = screens.texts().filter { it.endsWith("tidak boleh kosong") }
        // Required attachments are named in their errors, while "Surat Izin Apotek" is expected to
        // be absent from them.
        assertTrue(errors.toString(), errors.containsAll(listOf("KTP Pemilik tidak boleh kosong", "Foto Tampak Depan tidak boleh kosong")))
        assertFalse(errors.toString(), errors.contains("Surat Izin Apotek tidak boleh kosong"))

        // Clearing the contact sets its error and turns save off, and filling it again turns save
        // back on.
        screens.type(R.id.edContactValue, "")
        assertEquals("Kontak tidak boleh kosong", field(screens, R.id.edContactValue).error)
        screens.waitFor("save off for the contact") { !save.isEnabled }
        screens.type(R.id.edContactValue, "0241234567")
        screens.waitFor("save on") { save.isEnabled }

        // A single space counts as empty for the name.
        screens.type(R.id.edNameValue, " ")
        assertEquals("Nama tidak boleh kosong", field(screens, R.id.edNameValue).error)
        screens.waitFor("save off for the name") { !save.isEnabled }
    }

    /**
     * Opens the call plan and its new customer form for the "Outlet" type.
     */
    private fun openOutletForm(): VisitScreens = VisitScreens().openCallPlan().openNewCustomerForm("Outlet")

    /**
     * A valid name, contact and email, shared by the registration and validation tests.
     */
    private fun fillContact(screens: VisitScreens) {
        screens.type(R.id.edNameValue, "Apotek Baru Tembalang")
        screens.type(R.id.edContactValue, "0247471234")
        screens.type(R.id.edEmailValue, "baru@example.com")
    }

    /**
     * Looks the field up in whichever form is on top at call time.
     */
    private fun field(screens: VisitScreens, id: Int) = screens.topView().findViewById<TextView>(id)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
