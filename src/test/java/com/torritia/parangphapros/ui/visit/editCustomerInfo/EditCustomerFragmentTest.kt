/*
 * Robolectric tests cover the customer edit form opened from a check-in. One checks that
 * restrictions mark phone and address as required, that empty-phone and bad-email errors show, and
 * that saving is blocked while the photo and required attachments are missing. The other takes
 * those photos, saves, and finds them again when the form reopens. openForm waits until both the
 * contact value and the attachment sections are filled, because they arrive after the form first
 * shows.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.CheckInFragment
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListFragment
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.latestDialog
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.takePhoto
import com.torritia.parangphapros.ui.visit.checkin.texts
import com.torritia.parangphapros.ui.visit.checkin.type
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditCustomerFragmentTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    /** Opens the customer form of the open visit, once its restrictions and attachment fields are in. */
    private fun openForm(visit: VisitActivity): Fragment {
        visit.checkIn.find(R.id.ivEditCustomer).performClick()
        waitFor(state = { (visit.navTop() as? EditCustomerFragment)?.texts() }) {
            (visit.navTop() as? EditCustomerFragment)?.view?.let {
                it.findViewById<TextView>(R.id.edContactValue).text.toString() == "0248311111" &&
                    it.findViewById<ViewGroup>(R.id.llAttachment).childCount > 0
            } == true
        }
        return visit.navTop()
    }

    /** The attachment sections of the form whose restriction makes them required. */
    private fun Fragment.requiredAttachments(): List<View> = (find(R.id.llAttachment) as ViewGroup).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.tvPhotoMustFill).visibility == View.VISIBLE }
    }

    private fun Fragment.saveEnabled() = find(R.id.btnSave).isEnabled

    @Test
    fun nooRestrictionsKeepTheFormFromSavingUntilRequiredDataIsThere() {
        val visit = host.openVisit()
        val form = openForm(visit)
        // Phone and address are required by the restrictions, the PIC is not.
        assertEquals(View.VISIBLE, form.find(R.id.tvContactMustFill).visibility)
        assertEquals(View.VISIBLE, form.find(R.id.tvAddressMustFill).visibility)
        assertEquals(View.GONE, form.find(R.id.tvPicMustFill).visibility)
        waitFor { form.saveEnabled() }

        // Clearing the phone must turn saving off and set the field's error. The email is tried
        // with the phone restored, so only one rule fails at a time.
        form.type(R.id.edContactValue, "")
        waitFor { !form.saveEnabled() }
        assertEquals("Kontak tidak boleh kosong", (form.find(R.id.edContactValue) as TextView).error.toString())
        form.type(R.id.edContactValue, "0248311111")
        form.type(R.id.edEmailValue, "bukan-email")
        waitFor { !form.saveEnabled() }
        assertEquals("Format email tidak sesuai", (form.find(R.id.edEmailValue) as TextView).error.toString())
        // Email and PIC are left empty because neither is required, and saving must come back on
        // with them blank.
        form.type(R.id.edEmailValue, "")
        form.type(R.id.edPicValue, "")
        waitFor { form.saveEnabled() }

        // Saving without the required photo and attachments names what is missing and stays.
        form.find(R.id.btnSave).performClick()
        // Idling the main looper runs the posted click work, so the error views are set before
        // they are read.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, form.find(R.id.tvPhotoError).visibility)
        for (section in form.requiredAttachments()) {
            val error = section.findViewById<TextView>(R.id.tvPhotoError)
            assertEquals(View.VISIBLE, error.visibility)
            assertTrue(error.text.toString(), error.text.endsWith("tidak boleh kosong"))
        }
        // Waiting two seconds on a condition that never holds gives any delayed navigation time to
        // happen. runCatching swallows the timeout, and the form must still be on top afterwards.
        runCatching { waitFor(seconds = 2) { false } }
        assertTrue(visit.navTop() is EditCustomerFragment)
    }

    /** The photos shown in the image list [rvImage] under [section]. */
    private fun photos(section: View) = (section.findViewById<RecyclerView>(R.id.rvImage).adapter?.itemCount ?: 0)

    /** The customer's own photos: those of the image list outside the attachment sections. */
    private fun Fragment.customerPhotos(): Int {
        // The walk skips the whole attachment container, so only the image list outside it is
        // found. single() fails if there are none or several.
        fun View.lists(): List<RecyclerView> = when {
            id == R.id.llAttachment -> emptyList()
            id == R.id.rvImage && this is RecyclerView -> listOf(this)
            this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
            else -> emptyList()
        }
        return requireView().lists().single().adapter?.itemCount ?: 0
    }

    @Test
    fun theCustomersPhotoAndRequiredAttachmentsAreTakenAndTheFormSaves() {
        val visit = host.openVisit()
        val form = openForm(visit)
        form.find(R.id.tvAddPhotoBackground).performClick()
        takePhoto(visit)
        waitFor { form.customerPhotos() == 1 }
        val required = form.requiredAttachments()
        assertTrue(required.isNotEmpty())
        for (section in required) {
            section.findViewById<View>(R.id.tvAddPhotoBackground).performClick()
            (latestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
            takePhoto(visit)
            waitFor { photos(section) == 1 }
        }
        waitFor { form.saveEnabled() }
        form.find(R.id.btnSave).performClick()
        // The check-in screen shows again once it has read the visit back.
        waitFor { visit.navTop() is CheckInFragment && visit.navTop().view?.isShown == true }

        // The saved photo and attachments show again when the form is opened next.
        val again = openForm(visit)
        // The state text shows the customer's photo count and each required section's count, for
        // example "1 [1, 1]".
        waitFor(state = { "${again.customerPhotos()} ${again.requiredAttachments().map { photos(it) }}" }) {
            again.customerPhotos() == 1 && again.requiredAttachments().all { photos(it) == 1 }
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
