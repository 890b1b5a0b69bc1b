// Stand-in for the uCrop library (com.yalantis.ucrop), which no registry serves here: builds the
// intent for UCropActivity and reads the output address from its result. No cropping UI: the
// activity copies the source image to the destination as it is.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/** A crop request from [source] to [destination]. */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    /** The intent that starts UCropActivity for this request. */
    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)

    companion object {
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"

        /** Starts a request that reads [source] and writes the result to [destination]. */
        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The written image's address from a result intent, or null when none was written. */
        @JvmStatic
        fun getOutput(intent: Intent): Uri? =
            IntentCompat.getParcelableExtra(intent, EXTRA_OUTPUT_URI, Uri::class.java)
    }
}
