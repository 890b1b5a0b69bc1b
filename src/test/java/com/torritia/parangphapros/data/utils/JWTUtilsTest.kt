/*
 * Builds tokens from base64url JSON segments and checks that JWTUtils.decode returns the payload
 * as JSON, or null when it cannot.
 */
package com.torritia.parangphapros.data.utils

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Login accepts a session only when the token's payload decodes and carries the employee id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JWTUtilsTest {

    /**
     * URL-safe Base64 without padding or line breaks, the encoding used for each token segment.
     */
    private fun part(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    @Test
    fun decodesThePayloadOfASignedToken() {
        // Header, payload and an arbitrary third segment. Only the payload's fields are asserted.
        val token = part("""{"alg":"HS256"}""") + "." + part("""{"sub":"sales1","empId":42}""") + ".c2ln"

        val payload = JWTUtils.decode(token)

        assertEquals(42L, payload!!.getLong("empId"))
        assertEquals("sales1", payload.getString("sub"))
    }

    @Test
    fun tokenWithoutPayloadOrWithBrokenJsonGivesNull() {
        // "not-a-token" has no dots, so it has no payload segment.
        assertNull(JWTUtils.decode("not-a-token"))
        assertNull(JWTUtils.decode(part("{}") + "." + part("{broken") + ".x"))
    }
}
