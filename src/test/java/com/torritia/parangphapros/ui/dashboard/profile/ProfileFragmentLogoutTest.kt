/*
 * Tests logout from the profile tab. With nothing pending, logout clears the stored token and
 * opens login. With an unsynchronized row in the upload table, it shows a warning dialog and keeps
 * the session. openProfile logs in through the splash screen and waits until the profile shows the
 * employee's name beside the logout button.
 */
package com.torritia.parangphapros.ui.dashboard.profile

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.login.LoginActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentLogoutTest {

    @After
    fun tearDown() = AppHost.closeLast()

    private fun AppHost.openProfile(): View {
        // Without absent days, login lands on MainActivity, whose profile tab is clicked next.
        AppHost.server.clearAbsentDates()
        launch(SplashActivity::class.java)
        logIn()
        current!!.findViewById<View>(R.id.profileFragment).performClick()
        // The profile is ready once it shows the user it has read (logout needs the employee).
        followStarts { it.findViewById<View>(R.id.btnLogout)?.isShown == true && it.findViewById<TextView>(R.id.tvName)?.text?.isNotBlank() == true }
        return current!!.findViewById(R.id.btnLogout)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        val host = AppHost().forgetSession()
        val logout = host.openProfile()

        logout.performClick()
        val screen = host.followStarts { it is LoginActivity }

        assertTrue(screen is LoginActivity)
        assertNull(host.stored(DataStoreUtils.TOKEN))
    }

    @Test
    fun logOutIsRefusedWhileAnUploadIsPending() {
        val host = AppHost().forgetSession()
        val logout = host.openProfile()
        // The row is written straight into the app's SQLite file with isSynchronize 0, giving
        // logout a pending upload without a real visit.
        SQLiteDatabase.openDatabase(host.app.getDatabasePath("PhaprosDatabase.db").path, null, 0).use {
            it.execSQL(
                "INSERT INTO upload (uuid, employeeId, customer, isSynchronize, errorMsg, date) VALUES (?, ?, ?, 0, '', ?)",
                arrayOf("pending-1", 101, "CUST-0001", LocalDate.now().toString()),
            )
        }

        logout.performClick()
        host.followStarts { ShadowDialog.getLatestDialog()?.isShowing == true }

        val warning = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvWarning).text.toString()
        assertEquals("Harap selesaikan proses unggah terlebih dahulu.", warning)
        // The refusal leaves the app on MainActivity with the token still stored.
        assertTrue(host.current is MainActivity)
        assertTrue(host.stored(DataStoreUtils.TOKEN) != null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
