package com.torritia.parangphapros.data.utils

import android.util.Base64
import org.json.JSONObject
import timber.log.Timber

object JWTUtils {
    // Returns the payload part of the token, or null when it cannot be parsed
    fun decode(token: String): JSONObject? {
        // Any failure, including a token without a second dot-separated part, is logged and
        // returns null rather than throwing.
        return try {
            val split = token.split(".").toTypedArray()
            JSONObject(getJson(split[1]))
        } catch (e: Exception) {
            Timber.tag("JWTParsing").d(e.toString())
            null
        }
    }

    private fun getJson(strEncoded: String): String {
        // JWT parts are base64url; URL_SAFE maps '-' and '_' back so the payload decodes.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }
}
