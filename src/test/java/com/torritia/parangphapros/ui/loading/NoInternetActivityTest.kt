/*
 * Checks the no-internet path. A refresh made while offline opens NoInternetActivity, and its
 * retry starts a forced LoadingActivity that ends on MainActivity.
 */
package com.torritia.parangphapros.ui.loading

import android.view.View
import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.R
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoInternetActivityTest {

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun aSyncWithoutInternetOpensTheNoInternetScreenWhoseRetryLoadsAgain() {
        val host = AppHost().forgetSession()
        host.launch(SplashActivity::class.java)
        host.logIn()

        host.setInternet(false)
        host.current!!.findViewById<View>(R.id.cvRefresh).performClick()
        val noInternet = host.followStarts { it is NoInternetActivity }
        assertTrue(noInternet is NoInternetActivity)

        host.setInternet(true)
        noInternet.findViewById<View>(R.id.btnTryAgain).performClick()
        // peek leaves the started intent queued, so the followStarts call below can still start
        // it.
        val retry = shadowOf(noInternet).peekNextStartedActivity()
        assertEquals(LoadingActivity::class.java.name, retry.component?.className)
        assertTrue(retry.getBooleanExtra("isForceUpdate", false))
        assertTrue(host.followStarts() is MainActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Clearing the absent dates lets loading route on to MainActivity, which the last
            // assert expects.
            AppHost.server.clearAbsentDates()
        }
    }
}
