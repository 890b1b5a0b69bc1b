/*
 * Drives the profile screens under Robolectric and checks what reaches the shared AppHost server
 * after each save. Each test opens the Profile tab through openProfileScreen, which returns the
 * dashboard activity while host.current becomes the edit screen. The helpers act on that screen
 * and then run the main looper, so that results, dialogs and touch events are handled before the
 * next step. host.followStarts is used to wait until a condition holds, which puts each assertion
 * after the screen state it depends on. Native graphics mode makes the picked photo a real JPEG
 * that the screen can decode and compress again.
 */
package com.torritia.parangphapros.ui.editProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.detailImage.DetailImageFragment
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class EditProfileActivityTest {

    /**
     * Each test instance builds its own AppHost. The server is read from the AppHost companion, so
     * every test and every class sees the same instance.
     */
    private val host = AppHost()
    private val server = AppHost.server

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun editsNameEmailPhoneAndPhotoThenViewsAndDeletesThePhoto() {
        val main = openProfileScreen(R.id.clChangeProfile)
        // This is a var because the second half of the test replaces it with the new edit screen
        // that the dashboard launches.
        var edit = host.current!!
        edit.findViewById<TextView>(R.id.edNameValue).text = "Budi Santoso Putra"
        edit.findViewById<TextView>(R.id.edEmailValue).text = "budi.putra@example.com"
        edit.findViewById<TextView>(R.id.edPhoneValue).text = "081200001111"

        // Photo from the picker, then through the crop screen.
        val picked = File(edit.cacheDir, "galeri.jpg").also { writeJpeg(it) }
        // The click opens an AlertDialog list; chooseItem picks the gallery row, and that row
        // starts an activity for result.
        edit.findViewById<View>(R.id.ivChangeProfilePicture).performClick()
        chooseItem("Choose from Gallery")
        // The picked file's Uri comes back as RESULT_OK, and host.runForResult then follows the
        // screen through its handling of that result, including the crop step.
        val pick = host.takeStartedForResult(edit)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        host.runForResult(edit)
        // A second trip to the gallery that picks nothing keeps the cropped photo.
        edit.findViewById<View>(R.id.ivChangeProfilePicture).performClick()
        chooseItem("Choose from Gallery")
        // RESULT_CANCELED with no data intent. The later single() on the uploaded files shows that
        // the cropped photo survived this second pick.
        shadowOf(edit).receiveResult(host.takeStartedForResult(edit).intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()

        // tap is used instead of performClick, so the save only happens if the button accepts a
        // real touch.
        tap(edit.findViewById(R.id.btnSave))
        host.followStarts(until = { edit.isFinishing })
        val account = server.account("salesman")!!
        assertEquals("Budi Santoso Putra", account.get("name").asString)
        assertEquals("budi.putra@example.com", account.get("email").asString)
        assertEquals("081200001111", account.get("phone").asString)
        // single() fails if zero images or more than one reached the server. The first two bytes
        // 0xFF 0xD8 are the JPEG start-of-image marker, and the size check rejects an empty or
        // tiny body.
        val image = server.files("profile-image").single()
        assertEquals("/api/employees/101/image", image.uri)
        assertTrue(image.bytes.size > 100 && image.bytes[0] == 0xFF.toByte() && image.bytes[1] == 0xD8.toByte())

        // The stored photo is shown again; tapping it opens it, and its delete is sent on save.
        main.findViewById<View>(R.id.clChangeProfile).performClick()
        val previous = edit
        // Waits for an EditProfileActivity that is a different instance from the one that just
        // finished.
        edit = host.followStarts(until = { it is EditProfileActivity && it !== previous })
        val nav = (edit as EditProfileActivity).supportFragmentManager
            .findFragmentById(R.id.profileNavHost) as NavHostFragment
        // The click is inside the condition, so it is repeated on each check until navigation
        // reaches the detail image destination.
        host.followStarts(until = {
            edit.findViewById<View>(R.id.ivUser).performClick()
            nav.navController.currentDestination?.id == R.id.detailImageFragment
        })
        ShadowLooper.idleMainLooper()
        val detail = nav.childFragmentManager.fragments.filterIsInstance<DetailImageFragment>().single()
        // Delete returns to changeProfileFragment. The deletion only reaches the server with the
        // save that follows, after which no profile image remains.
        detail.requireView().findViewById<View>(R.id.btnDelete).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.changeProfileFragment, nav.navController.currentDestination?.id)
        tap(edit.findViewById(R.id.btnSave))
        host.followStarts(until = { edit.isFinishing })
        assertTrue(server.files("profile-image").isEmpty())
    }

    @Test
    fun changesThePasswordOnlyWithValidFieldsAndTheRightCurrentPassword() {
        // The password screen is opened from the other Profile entry; the returned dashboard is
        // not needed here.
        openProfileScreen(R.id.clChangePassword)
        val edit = host.current!!
        val save = edit.findViewById<View>(R.id.btnSave)
        fun type(old: String, new: String, confirm: String) {
            edit.findViewById<TextView>(R.id.edOldPassword).text = old
            edit.findViewById<TextView>(R.id.edNewPassword).text = new
            edit.findViewById<TextView>(R.id.edConfirmPassword).text = confirm
            // The condition never holds, so this always waits the full two seconds. That gives the
            // screen's field checks time to show or hide their error views.
            host.followStarts(seconds = 2, until = { false })
        }

        // "abc" has three characters and trips the length error; the next pair does not match and
        // trips the confirm error.
        type("salesman123", "abc", "abc")
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tvNewPasswordErrorCharLength).visibility)
        type("salesman123", "rahasia1", "rahasia2")
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.tvConfirmPasswordError).visibility)
        // While errors show, save sends nothing, so the server logs no change-password request.
        tap(save)
        assertTrue(server.requests().none { "change-password" in it })

        // The new fields are valid but the current password is wrong. The server refuses, the
        // old-password error appears, and the stored password stays the same.
        type("salah", "rahasia1", "rahasia1")
        tap(save)
        host.followStarts(until = { edit.findViewById<View>(R.id.tvOldPasswordError).visibility == View.VISIBLE })
        assertEquals("salesman123", server.password("salesman"))

        type("salesman123", "rahasia1", "rahasia1")
        tap(save)
        host.followStarts(until = { edit.isFinishing })
        assertEquals("rahasia1", server.password("salesman"))
        // A successful change also writes the new password into the app's DataStore under
        // DataStoreUtils.PASSWORD.
        assertEquals("rahasia1", runBlocking { edit.applicationContext.datastore.data.first()[DataStoreUtils.PASSWORD] })
    }

    /** Logs in, opens the Profile tab and taps [entry] there, following to the screen it opens. */
    private fun openProfileScreen(entry: Int): Activity {
        val main = host.openMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment
        // Waiting for tvName to have text makes sure the entry is clicked only after the profile
        // has loaded.
        host.followStarts(until = { it.findViewById<TextView>(R.id.tvName)?.text?.isNotEmpty() == true })
        main.findViewById<View>(entry).performClick()
        // When edNameValue is absent, the name check passes because null != false is true, so the
        // password screen qualifies. When the field is present but empty, the check is false !=
        // false, so the wait goes on.
        host.followStarts(until = {
            it is EditProfileActivity && it.findViewById<View>(R.id.btnSave)?.isShown == true &&
                it.findViewById<TextView>(R.id.edNameValue)?.text?.isNotEmpty() != false
        })
        return main
    }

    /** Taps [view] as a finger would, so a view that is not clickable ignores it. */
    private fun tap(view: View) {
        // A down and an up 50 ms apart at (1,1), inside the view and sharing one down time, make a
        // single tap. The looper is then run so the click's handlers finish.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
    }

    private fun chooseItem(label: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Clicks the first row whose text equals label; first() throws if no row matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        list.performItemClick(null, position, 0)
        ShadowLooper.idleMainLooper()
    }

    private fun writeJpeg(file: File) {
        // An 800x600 solid-colour bitmap saved as a JPEG at quality 90 gives the picker result a
        // real image file.
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366AA.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reads AppHost.server once before any test of the class, so whatever that property
            // sets up happens before the first test.
            AppHost.server
        }
    }
}
