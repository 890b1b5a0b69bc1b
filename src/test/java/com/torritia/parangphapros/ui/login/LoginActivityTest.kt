/*
 * Log-in tests driven from the launcher. A good log-in stores the session and opens a forced
 * loading. A wrong password, or an account without an employee, stays on LoginActivity with a
 * message and stores no token.
 */
package com.torritia.parangphapros.ui.login

import android.view.View
import android.widget.TextView
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @After
    fun tearDown() = AppHost.closeLast()

    /**
     * Fills in the current screen's fields and presses log-in, so it needs the login screen to be
     * current.
     */
    private fun AppHost.submit(username: String, password: String) {
        val login = current!!
        login.findViewById<TextView>(R.id.edUsername).text = username
        login.findViewById<TextView>(R.id.edPassword).text = password
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun logInStoresTheSessionAndOpensAForcedLoading() {
        val host = AppHost().forgetSession()
        host.launch(SplashActivity::class.java)

        host.submit("salesman", "salesman123")
        val loading = host.followStarts { it is LoadingActivity }

        assertTrue(loading.intent.getBooleanExtra("isForceUpdate", false))
        // The token is stored together with its Bearer prefix.
        assertTrue(host.stored(DataStoreUtils.TOKEN)!!.startsWith("Bearer ey"))
        assertEquals("101", host.stored(DataStoreUtils.EMPLOYEE_ID))
        assertEquals("Budi Santoso", host.stored(DataStoreUtils.EMPLOYEE_NAME))
        // The typed password is stored as well. The profile password test later checks that this
        // same key follows a password change.
        assertEquals("salesman123", host.stored(DataStoreUtils.PASSWORD))
    }

    @Test
    fun aWrongPasswordAndAnAccountWithoutEmployeeStayOnLogin() {
        val host = AppHost().forgetSession()
        host.launch(SplashActivity::class.java)

        host.submit("salesman", "salah")
        // The wait ends once the message shows. The assert then repeats the check and uses the
        // shown texts as its failure message.
        host.followStarts { "Username atau password salah." in host.visibleTexts() }
        assertTrue(host.visibleTexts().toString(), "Username atau password salah." in host.visibleTexts())

        // This account logs in but has no employee, so the screen stays where it is and no token
        // is kept.
        host.submit("admin", "admin123")
        val message = "Hubungi administrator untuk memasang pegawai pada akun anda"
        val screen = host.followStarts { message in host.visibleTexts() }
        assertTrue(host.visibleTexts().toString(), message in host.visibleTexts())
        assertTrue(screen is LoginActivity)
        assertNull(host.stored(DataStoreUtils.TOKEN))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
