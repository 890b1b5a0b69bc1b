/*
 * Drives the app from the dashboard to the profile editor, opens the camera through the picture
 * dialog, switches lens, takes a photo and checks the file returned and the image the profile then
 * shows. AppHost opens and follows each screen. runForResult opens what the editor started for a
 * result and hands that result back. The shared server is started before the class runs, and each
 * test's host is closed after it.
 */
package com.torritia.camera

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.editProfile.EditProfileActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraActivityTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh host whose init resets shared
     * state.
     */
    private val host = AppHost()

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun takesAPhotoAfterSwitchingLensAndHandsItBackToTheProfileScreen() {
        val main = host.openMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment
        // Waits until the profile screen shows a non-empty name, so the click below reaches a
        // loaded profile.
        host.followStarts(until = { it.findViewById<TextView>(R.id.tvName)?.text?.isNotEmpty() == true })
        main.findViewById<View>(R.id.clChangeProfile).performClick()
        val edit = host.followStarts(until = {
            it is EditProfileActivity && it.findViewById<TextView>(R.id.edNameValue)?.text?.isNotEmpty() == true
        })

        edit.findViewById<View>(R.id.ivChangeProfilePicture).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Chooses the first item of the picture dialog; the test expects that item to start the
        // camera for a result.
        dialog.listView.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        var photo: File? = null
        val camera = host.runForResult(edit) { camera ->
            assertTrue(camera is CameraActivity)
            val preview = camera.findViewById<View>(R.id.previewView).background as ColorDrawable
            assertEquals(Color.BLACK, preview.color)
            camera.findViewById<View>(R.id.ivSwitchLens).performClick()
            ShadowLooper.idleMainLooper()
            camera.findViewById<View>(R.id.ivTakePicture).performClick()
            ShadowLooper.idleMainLooper()
            // The camera returns the photo as a URI string in its result intent; the URI's path
            // gives the file.
            val uri = shadowOf(camera).resultIntent?.getStringExtra(CameraActivity.EXTRA_CAMERAX_IMAGE)
            photo = uri?.let { File(Uri.parse(it).path!!) }
        }
        assertEquals(300, shadowOf(camera).resultCode)
        assertTrue(camera.isFinishing)
        // The photo must sit directly in the app's private files directory.
        assertEquals(camera.filesDir, photo!!.parentFile)
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds only the size is read into the options; no pixels are loaded.
        BitmapFactory.decodeFile(photo!!.path, size)
        assertEquals(480 to 640, size.outWidth to size.outHeight)

        // The profile screen crops the returned photo and shows it.
        host.runForResult(edit)
        val shown = edit.findViewById<ImageView>(R.id.ivUser).drawable
        // The image shown keeps the photo's size, so 480 by 640 is expected here as well.
        assertEquals(480 to 640, shown.intrinsicWidth to shown.intrinsicHeight)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the property starts the server once for this sandbox and points the app's
            // base URL at it before any test runs.
            AppHost.server
        }
    }
}
