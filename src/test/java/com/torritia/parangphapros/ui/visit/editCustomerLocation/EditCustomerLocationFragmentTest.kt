/*
 * Robolectric tests drive a new doctor's practice locations through VisitScreens, from the call
 * plan's new-customer form. The first test creates a location when the search finds nothing. The
 * form demands an address before the map opens, the map saves the simulated position, and the
 * doctor's form then lacks only photos. The second test picks a downloaded location through
 * search, saves the doctor, and chooses the visit location. After the upload work, it checks that
 * the server stored exactly that location code. openDoctorsLocations gives both tests the same
 * starting screen.
 */
package com.torritia.parangphapros.ui.visit.editCustomerLocation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.VisitScreens
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.NewCustomerFragment
import com.torritia.parangphapros.ui.visit.callplan.newCustomer.result.ResultFragment
import com.torritia.parangphapros.ui.visit.changePosition.bottomSheet.ChangeLocationBottomSheetAddCallPlanFragment
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationFormFragment
import com.torritia.parangphapros.ui.visit.createLocation.CreateLocationMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditCustomerLocationFragmentTest {

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * J34: a new doctor's practice location is created through the form (which asks for the
     * address) and the map, shows in the doctor's location list, and the doctor's form then finds it.
     */
    @Test
    fun aDoctorsPracticeLocationIsCreatedThroughTheFormAndTheMap() {
        val screens = openDoctorsLocations()
        // With no locations yet, the screen shows only its title and its two actions.
        assertEquals(listOf("Lokasi Pelanggan", "Tambah", "Pilih Semua"), screens.texts())
        screens.tap("Tambah")
        screens.waitFor("add list") { screens.shown<EditCustomerAddLocationFragment>() != null }
        screens.type(R.id.edSearch, "Klinik Pratama Tembalang")
        // The search text matches no downloaded location, so the create action is offered. The
        // form it opens carries the searched text as the name.
        screens.waitFor("nothing found") { screens.texts().contains("Buat Lokasi") }
        screens.tap("Buat Lokasi")
        screens.waitFor("location form") { screens.shown<CreateLocationFormFragment>() != null && screens.texts().contains("Semarang") }
        assertEquals("Klinik Pratama Tembalang", screens.topView().findViewById<TextView>(R.id.edNameValue).text.toString())
        screens.tap("Tentukan Lokasi")
        // There is no wait after the tap. The error must already be set and the form must stay,
        // since the map only opens once an address is given.
        assertEquals("Alamat tidak boleh kosong", screens.topView().findViewById<TextView>(R.id.edAddressValue).error)
        assertTrue(screens.shown<CreateLocationFormFragment>() != null)
        screens.type(R.id.edAddressValue, "Jl. Banjarsari No. 3, Tembalang")
        screens.tap("Tentukan Lokasi")
        screens.waitFor("map") { screens.shown<CreateLocationMapFragment>() != null }
        screens.moveTo(-7.05, 110.44)
        // Saving waits until the activity's location value is set after the move.
        screens.waitFor("fix") { screens.activity.location.value != null }
        screens.tap(R.id.btnSaveLocation)
        screens.waitFor("locations with new") { screens.shown<EditCustomerLocationFragment>() != null && screens.texts().contains("Klinik Pratama Tembalang") }
        screens.tap(R.id.ivBack)
        screens.waitFor("the doctor's form again") {
            screens.shown<NewCustomerFragment>() != null && screens.topView().findViewById<ViewGroup>(R.id.llAttachment).childCount > 0
        }
        // Saving now finds the practice location and misses only the photos.
        screens.type(R.id.edContactValue, "081322223333")
        screens.waitFor("save on") { screens.topView().findViewById<View>(R.id.btnSave).isEnabled }
        screens.tap(R.id.btnSave)
        // The warning icon stays hidden now that a practice location exists. The photo error shows
        // because no photo was taken.
        assertEquals(View.GONE, screens.topView().findViewById<View>(R.id.ivWarningDoctor).visibility)
        assertEquals(View.VISIBLE, screens.topView().findViewById<View>(R.id.tvPhotoError).visibility)
    }

    /**
     * J34: the add-location list offers the downloaded locations that the new doctor doesn't have;
     * a search narrows it, and the picked location is the doctor's when the doctor reaches the server.
     */
    @Test
    fun aDoctorsPracticeLocationIsPickedFromTheDownloadedLocations() {
        val screens = openDoctorsLocations()
        screens.tap("Tambah")
        screens.waitFor("the downloaded locations") {
            screens.shown<EditCustomerAddLocationFragment>() != null && screens.texts().contains("Apotek Kimia Simpang Lima")
        }
        // The other downloaded locations are listed too before the search narrows the list.
        assertTrue(screens.texts().toString(), screens.texts().containsAll(listOf("Apotek Sehat Pandanaran", "RS Panti Wilasa Citarum")))
        screens.type(R.id.edSearch, "Panti")
        screens.waitFor("the search's match") { screens.texts().let { "RS Panti Wilasa Citarum" in it && "Apotek Kimia Simpang Lima" !in it } }
        screens.tap("RS Panti Wilasa Citarum")
        screens.waitFor("locations with the pick") { screens.shown<EditCustomerLocationFragment>() != null && screens.texts().contains("RS Panti Wilasa Citarum") }
        screens.tap(R.id.ivBack)
        screens.waitFor("the doctor's form again") {
            screens.shown<NewCustomerFragment>() != null && screens.topView().findViewById<ViewGroup>(R.id.llAttachment).childCount > 0
        }
        screens.type(R.id.edContactValue, "081322223333")
        screens.takeRequiredPhotos()
        screens.waitFor("save on") { screens.topView().findViewById<View>(R.id.btnSave).isEnabled }
        screens.tap(R.id.btnSave)
        screens.waitFor("the visit location") { screens.shown<ChangeLocationBottomSheetAddCallPlanFragment>() != null && "RS Panti Wilasa Citarum" in screens.texts() }
        screens.tap("RS Panti Wilasa Citarum")
        screens.waitFor("the result screen") { screens.shown<ResultFragment>() != null }
        screens.tap("Tutup")
        // The upload runs as background work. Awaiting it means the server's visit list holds the
        // new customer before it is read.
        screens.host.awaitWork("upload_new_worker_name")
        // The customer is found by name in today's visit list. If it is absent, the error lists
        // every request the server saw.
        val doctor = AppHost.server.visitList(101, AppHost.server.today).map { it.getAsJsonObject("customer") }
            .firstOrNull { it.get("name").asString == "dr. Budi Hartono" } ?: error("Not uploaded: ${AppHost.server.requests()}")
        // Exactly one location must be stored, and its code must be the picked one.
        assertEquals(listOf("LOC-0002"), doctor.getAsJsonArray("locations").map { it.asJsonObject.get("code").asString })
    }

    /** From the call plan, the new doctor "dr. Budi Hartono"'s form and then its practice locations. */
    private fun openDoctorsLocations(): VisitScreens = VisitScreens().openCallPlan().openNewCustomerForm("User").apply {
        type(R.id.edNameValue, "dr. Budi Hartono")
        tap(R.id.clAddLocationDoctor)
        waitFor("locations") { shown<EditCustomerLocationFragment>() != null }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
