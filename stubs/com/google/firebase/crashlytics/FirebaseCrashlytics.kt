// Stand-in for Firebase Crashlytics, which no registry serves here: keeps the calls the app makes
// and writes them to the device log through android.util.Log. Nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

/** Writes breadcrumbs and the user id to the device log under the tag "Crashlytics". */
class FirebaseCrashlytics internal constructor() {

    /** Logs a breadcrumb message. */
    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** Records which user the following messages belong to. */
    fun setUserId(identifier: String) {
        Log.i(TAG, "userId=$identifier")
    }

    companion object {
        private const val TAG = "Crashlytics"

        private val instance = FirebaseCrashlytics()

        /** The one shared instance. */
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
