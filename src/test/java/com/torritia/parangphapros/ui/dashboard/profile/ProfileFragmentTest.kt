/*
 * Checks the profile tab of MainActivity. It must show the signed-in employee's name and position.
 * Sending the database from its send sheet must upload the app's SQLite file exactly once and
 * report success. WorkManager is started when the host is built.
 */
package com.torritia.parangphapros.ui.dashboard.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private val server = AppHost.server
    private val host = AppHost().apply { startWorkManager() }

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun theProfileTabShowsTheSignedInUser() {
        val main = host.openMain()

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment
        // The name fills in after the tab opens, so the wait ends once the field is not empty.
        host.followStarts(until = { it.findViewById<TextView>(R.id.tvName)?.text?.isNotEmpty() == true })

        assertEquals("Budi Santoso", main.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Medical Representative", main.findViewById<TextView>(R.id.tvPosition).text.toString())
    }

    /**
     * "Kirim database" on the profile tab opens the send sheet; sending uploads the app's database
     * file for the user and the profile reports it sent.
     */
    @Test
    fun sendDatabaseToSupportUploadsTheDbAndReportsIt() {
        host.launchLoggedIn()
        // After launchLoggedIn, MainActivity is started directly rather than through the splash
        // screen.
        val main = host.launch(MainActivity::class.java) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.profileFragment
        host.followStarts(until = { main.findViewById<View>(R.id.clExportDatabase) != null })
        main.findViewById<View>(R.id.clExportDatabase).performClick()

        var sheet: BottomSheetUploadDatabaseFragment? = null
        // The sheet is searched for again on each poll, since it only appears once the click is
        // handled; the wait ends when its dialog has the send button.
        host.followStarts(until = { sheet = find(main); sheet?.dialog?.findViewById<View>(R.id.btnSend) != null })
        sheet!!.dialog!!.findViewById<View>(R.id.btnSend).performClick()

        host.followStarts(seconds = 60, until = { "Database berhasil dikirim" in host.visibleTexts() })
        assertTrue(host.visibleTexts().toString(), "Database berhasil dikirim" in host.visibleTexts())
        val file = server.files("mobile-database").single()
        // A SQLite database file begins with the header text "SQLite format 3", so its first 15
        // bytes prove a real database was sent.
        assertEquals("SQLite format 3", String(file.bytes, 0, 15))
        // Exactly one upload request must reach the server.
        assertEquals(1, server.requests().count { it.startsWith("POST /api/mobile-databases") })
    }

    /**
     * Searches depth-first through the activity's fragments and their child fragment managers,
     * returning the first BottomSheetUploadDatabaseFragment or null.
     */
    private fun find(activity: FragmentActivity): BottomSheetUploadDatabaseFragment? {
        fun walk(fragments: List<Fragment>): BottomSheetUploadDatabaseFragment? = fragments.firstNotNullOfOrNull {
            it as? BottomSheetUploadDatabaseFragment ?: walk(it.childFragmentManager.fragments)
        }
        return walk(activity.supportFragmentManager.fragments)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
