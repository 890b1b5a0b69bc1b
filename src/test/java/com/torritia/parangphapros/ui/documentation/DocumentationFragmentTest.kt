/*
 * Walks the two documentation sections of a visit's check-in screen. The photo test takes a photo,
 * describes it, edits the description and deletes it. The signature test rejects an empty pad,
 * then signs, retakes and deletes. Each step is checked both on the section's shown layout (empty
 * or data) and on the DocumentationViewModel held by the VisitActivity. Native graphics mode
 * renders the photo and signature for real.
 */
package com.torritia.parangphapros.ui.documentation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.documentation.photo.EditDocumentationPhotoFragment
import com.torritia.parangphapros.ui.documentation.signature.SignatureFragment
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.CheckInFragment
import com.torritia.parangphapros.ui.visit.checkin.checkIn
import com.torritia.parangphapros.ui.visit.checkin.child
import com.torritia.parangphapros.ui.visit.checkin.clickDialogButton
import com.torritia.parangphapros.ui.visit.checkin.find
import com.torritia.parangphapros.ui.visit.checkin.navTop
import com.torritia.parangphapros.ui.visit.checkin.openVisit
import com.torritia.parangphapros.ui.visit.checkin.pickPopupItem
import com.torritia.parangphapros.ui.visit.checkin.takePhoto
import com.torritia.parangphapros.ui.visit.checkin.type
import com.torritia.parangphapros.ui.visit.checkin.waitFor
import com.torritia.parangphapros.ui.visit.checkin.leave.sign
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentationFragmentTest {

    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    /** The photo or signature section ([container]) of the open visit's documentation. */
    private fun VisitActivity.section(container: Int): Fragment =
        checkIn.child(R.id.containerDocumentation).child(container)

    /**
     * Reads the current documentation value from the DocumentationViewModel scoped to the
     * VisitActivity.
     */
    private fun VisitActivity.documentation() = ViewModelProvider(this)[DocumentationViewModel::class.java].documentation.value

    /**
     * True only while the check-in screen is on top with its view and the section's layout is
     * shown, so checks never read a section hidden behind an edit screen.
     */
    private fun VisitActivity.sectionShows(container: Int, layout: Int): Boolean =
        (navTop() as? CheckInFragment)?.view != null && section(container).view?.findViewById<View>(layout)?.isShown == true

    @Test
    fun theDocumentationPhotoIsTakenDescribedAndDeleted() {
        val visit = host.openVisit()
        waitFor { visit.sectionShows(R.id.containerPhoto, R.id.layoutEmpty) }
        // The documentation rules make the photo required.
        val empty = visit.section(R.id.containerPhoto).find(R.id.layoutEmpty)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.ivBadge).visibility)

        empty.findViewById<View>(R.id.btnAddPhoto).performClick()
        // takePhoto gives the camera result to the visit, after which the edit screen opens for
        // the description.
        takePhoto(visit)
        waitFor { visit.navTop() is EditDocumentationPhotoFragment }
        visit.navTop().type(R.id.edDescriptionValue, "Rak display depan kasir")
        visit.navTop().find(R.id.btnSave).performClick()
        waitFor { visit.sectionShows(R.id.containerPhoto, R.id.layoutData) &&
            visit.documentation()?.photo?.description == "Rak display depan kasir" }
        val photo = visit.documentation()!!.photo!!
        // A non-empty file shows the photo was written to disk.
        assertTrue(File(photo.image).length() > 0)
        // The section's text view may update after the model does, so it is awaited separately.
        waitFor { (visit.section(R.id.containerPhoto).find(R.id.tvDescriptionValue) as TextView).text == "Rak display depan kasir" }

        visit.section(R.id.containerPhoto).find(R.id.ivMore).performClick()
        pickPopupItem(R.id.actionMerchandiseChangeDescription)
        waitFor { visit.navTop() is EditDocumentationPhotoFragment }
        assertEquals("Rak display depan kasir", (visit.navTop().find(R.id.edDescriptionValue) as TextView).text.toString())
        visit.navTop().type(R.id.edDescriptionValue, "Rak display samping")
        visit.navTop().find(R.id.btnSave).performClick()
        waitFor { visit.sectionShows(R.id.containerPhoto, R.id.layoutData) &&
            visit.documentation()?.photo?.description == "Rak display samping" }
        // Changing the description keeps the same image file.
        assertEquals(photo.image, visit.documentation()!!.photo!!.image)

        visit.section(R.id.containerPhoto).find(R.id.ivMore).performClick()
        pickPopupItem(R.id.actionMerchandiseDelete)
        // Deletion asks for confirmation before anything is removed.
        clickDialogButton(R.id.btnPositive)
        waitFor { visit.documentation()?.photo == null && visit.sectionShows(R.id.containerPhoto, R.id.layoutEmpty) }
    }

    @Test
    fun theCustomersSignatureIsDrawnRetakenAndDeleted() {
        val visit = host.openVisit()
        waitFor { visit.sectionShows(R.id.containerSignature, R.id.layoutEmpty) }
        visit.section(R.id.containerSignature).find(R.id.layoutEmpty).findViewById<View>(R.id.btnAddPhoto).performClick()
        // A width above zero means the pad has been laid out, so the strokes drawn by sign land on
        // it.
        waitFor { (visit.navTop() as? SignatureFragment)?.view?.findViewById<View>(R.id.signaturePad)?.width ?: 0 > 0 }
        // An empty pad is not saved.
        visit.navTop().find(R.id.btnSave).performClick()
        // Without strokes, save leaves the signature screen open.
        assertTrue(visit.navTop() is SignatureFragment)
        sign(visit.navTop().find(R.id.signaturePad))
        visit.navTop().find(R.id.btnSave).performClick()
        waitFor { visit.sectionShows(R.id.containerSignature, R.id.layoutData) && visit.documentation()?.signature != null }
        val first = File(visit.documentation()!!.signature!!.image)
        assertTrue(first.length() > 0)

        visit.section(R.id.containerSignature).find(R.id.ivMore).performClick()
        pickPopupItem(R.id.actionSignatureRetake)
        waitFor { (visit.navTop() as? SignatureFragment)?.view?.findViewById<View>(R.id.signaturePad)?.width ?: 0 > 0 }
        sign(visit.navTop().find(R.id.signaturePad))
        visit.navTop().find(R.id.btnSave).performClick()
        waitFor { visit.sectionShows(R.id.containerSignature, R.id.layoutData) &&
            visit.documentation()?.signature?.image.let { it != null && it != first.path } }
        assertTrue(File(visit.documentation()!!.signature!!.image).length() > 0)

        visit.section(R.id.containerSignature).find(R.id.ivMore).performClick()
        pickPopupItem(R.id.actionSignatureDelete)
        clickDialogButton(R.id.btnPositive)
        // After the confirmation, the model has no signature and the section is back to its empty
        // layout.
        waitFor { visit.documentation()?.signature == null && visit.sectionShows(R.id.containerSignature, R.id.layoutEmpty) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
