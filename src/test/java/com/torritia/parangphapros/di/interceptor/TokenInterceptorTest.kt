/*
 * Checks that an already expired stored token is renewed before the first authenticated call made
 * while SplashActivity starts. The test mints the expired token by making the server's token
 * validity negative and stores it in the session. It then inspects only the requests logged after
 * that point. AppHost.closeLast runs after each test.
 */
package com.torritia.parangphapros.di.interceptor

import com.torritia.parangphapros.AppHost
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.ui.absent.AbsentActivity
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {

    @After
    fun tearDown() = AppHost.closeLast()

    @Test
    fun anExpiredTokenIsRenewedWithTheStoredCredentialsBeforeTheCall() {
        val host = AppHost().forgetSession()
        val server = AppHost.server
        server.tokenValiditySeconds = -60
        // A validity of -60 seconds makes the minted token expire a minute before it is issued.
        // The finally block restores 86400 even if token() throws, so later tokens stay valid.
        val expired = try { server.token("salesman") } finally { server.tokenValiditySeconds = 86400 }
        host.storeSession(token = expired)
        val before = server.requests().size

        val screen = host.launch(SplashActivity::class.java)

        val during = server.requests().drop(before)
        // The needReasons GET must exist at an index above zero and return 200, and a POST to
        // authenticate returning 200 must appear earlier in the list. This proves renewal happened
        // before that call, not after it.
        val absent = during.indexOfFirst { it.startsWith("GET /api/employee-absents:needReasons") }
        assertTrue(during.toString(), absent > 0 && during[absent].endsWith("200"))
        assertTrue(during.toString(), "POST /api/authenticate -> 200" in during.take(absent))
        // The stored value is compared with the Bearer-prefixed expired token, so this passes only
        // if a renewed token was written back.
        assertNotEquals("Bearer $expired", host.stored(DataStoreUtils.TOKEN))
        assertTrue("${screen.javaClass.simpleName} ${host.visibleTexts()}", screen is AbsentActivity || screen is MainActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            AppHost.server
        }
    }
}
