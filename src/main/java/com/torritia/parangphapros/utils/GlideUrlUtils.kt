/*
 * Builds a GlideUrl that carries the token and client headers, so that Glide sends them with each
 * image request. The token goes out exactly as given, so the caller supplies any prefix it needs.
 * The version header appends "-android", for example VERSION_CODE 42 becomes "42-android".
 */
package com.torritia.parangphapros.utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.torritia.parangphapros.BuildConfig

object GlideUrlUtils {
    fun createGlideUrl(url: String, token: String): GlideUrl {
        return GlideUrl(
            url,
            LazyHeaders.Builder()
                .addHeader("Authorization", token)
                .addHeader("X-App-Client", "android")
                .addHeader("X-Client-Version-Code", "${BuildConfig.VERSION_CODE}-android")
        .build())
    }
}
