/*
 * Opens this app's store listing, built from the build's application id. A VIEW intent with the
 * market: scheme is tried first, and the same listing as a web URL is used when no activity
 * handles it.
 */
package com.torritia.parangphapros.data.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torritia.parangphapros.BuildConfig

/**
 * Sends the user to this app's page in the Play Store, where the newer version the server asks
 * for can be installed.
 */
object ForceUpdateUtils {

    /**
     * Opens the Play Store app, or the store's web page when the app is missing. A null context
     * does nothing.
     */
    fun redirectToPlayStore(context: Context?) {
        context ?: return
        val appId = BuildConfig.APPLICATION_ID
        try {
            context.startActivity(storeIntent(context, "market://details?id=$appId"))
        } catch (e: ActivityNotFoundException) {
            // This second attempt sits outside the try, so if nothing handles the web URL either,
            // its ActivityNotFoundException reaches the caller.
            context.startActivity(storeIntent(context, "https://play.google.com/store/apps/details?id=$appId"))
        }
    }

    /**
     * Outside an activity the page opens in a task of its own.
     */
    private fun storeIntent(context: Context, uri: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
            // Starting an activity from a non-activity context without this flag throws, so
            // application or service contexts need it.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
