/*
 * Launcher tests. Without a session, SplashActivity hands over to the login screen. With a stored
 * session it goes straight on, using local data. Every launch also asks the server for the minimum
 * version again.
 */
package com.torritia.parangphapros.ui.splash

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.ui.loading.LoadingActivity
import com.torritia.parangphapros.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun withoutASessionTheLauncherOpensTheLoginScreen() {
        val host = AppHost().forgetSession()
        val screen = host.launch(SplashActivity::class.java)

        assertTrue(screen is LoginActivity)
    }

    @Test
    fun withAStoredSessionTheLauncherLoadsFromTheCacheWithoutLoggingInAgain() {
        val host = AppHost().forgetSession()
        host.storeSession()
        // Counts the requests already logged, so that only the ones made during this launch are
        // checked.
        val before = AppHost.server.requests().size

        val screen = host.launch(SplashActivity::class.java)

        val during = AppHost.server.requests().drop(before)
        // A successful authenticate is a request line ending in 200. None may appear, and neither
        // may an account fetch, while the absent-reasons query must run.
        assertEquals(listOf<String>(), during.filter { it.startsWith("POST /api/authenticate") && it.endsWith("200") })
        assertEquals(listOf<String>(), during.filter { it.startsWith("GET /api/account") })
        assertTrue("$screen $during", during.any { it.startsWith("GET /api/employee-absents:needReasons") })
        assertFalse("$screen $during", screen is LoadingActivity || screen is LoginActivity)
    }

    /**
     * J8: each start of the app asks the server anew for the minimum version: one above this app's
     * is kept and sends the next screen to the store; once lowered, the next start keeps the lower
     * one in its place.
     */
    @Test
    fun eachStartOfTheAppChecksTheMinimumVersionAnew() {
        val host = AppHost().forgetSession()
        AppHost.server.minClientVersion = 300
        try {
            host.launch(SplashActivity::class.java)
            host.followStarts { host.stored(DataStoreUtils.MIN_VERSION_KEY) != null }
            assertEquals("300", host.stored(DataStoreUtils.MIN_VERSION_KEY))
            // After log-in, the stored higher version makes the app send an intent outside, which
            // host.outside records.
            host.logIn()
            assertEquals("market://details?id=com.torritia.parangphapros", host.outside.first().dataString)
        } finally {
            // Lowered again inside finally, because the server is shared by later tests.
            AppHost.server.minClientVersion = 250
        }
        // The app goes to the background and is launched again, this time against the lowered
        // version.
        host.background()
        host.launch(SplashActivity::class.java)
        host.followStarts { host.stored(DataStoreUtils.MIN_VERSION_KEY) == "250" }
        assertEquals("250", host.stored(DataStoreUtils.MIN_VERSION_KEY))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
