// Stand-in for the uCrop library (com.yalantis.ucrop), which no registry serves here: the activity
// the crop intent starts. It shows nothing: it copies the source image to the destination,
// returns RESULT_OK with the destination, or RESULT_CANCELED with no data when the copy fails.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat

/** Copies the requested image and finishes at once. */
class UCropActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_INPUT_URI, Uri::class.java)
        val destination =
            IntentCompat.getParcelableExtra(intent, UCrop.EXTRA_OUTPUT_URI, Uri::class.java)
        val copied = source != null && destination != null && runCatching {
            contentResolver.openInputStream(source)!!.use { input ->
                contentResolver.openOutputStream(destination)!!.use { output -> input.copyTo(output) }
            }
        }.isSuccess
        if (copied) {
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        } else {
            // uCrop answers a failed crop with UCrop.RESULT_ERROR and the throwable under
            // EXTRA_ERROR; here a failure looks like a cancel.
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
