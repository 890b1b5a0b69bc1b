/*
 * Small view helpers: bold and normal text styles, a back stack membership test, and snackbars
 * whose "TUTUP" action dismisses them. The error variant tints the bar and its texts from app
 * colors and needs the fragment's context.
 */
package com.torritia.parangphapros.extension

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.torritia.parangphapros.R

fun TextView.makeBold() {
    // With a null typeface the default family in the given style is used, so a custom font set
    // earlier is replaced.
    setTypeface(null, Typeface.BOLD)
}

fun TextView.makeNormal() {
    setTypeface(null, Typeface.NORMAL)
}

/**
 * True when the destination is anywhere on the back stack, not only on top.
 */
fun NavController.isFragmentInBackStack(@IdRes destinationId: Int): Boolean =
    try {
        // getBackStackEntry throws IllegalArgumentException when no entry has this destination,
        // and that exception is turned into false.
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

fun showSnackBar(view: View, message: String, duration: Int) {
    Snackbar.make(view, message, duration).apply {
        setAction("TUTUP") { dismiss() }
    }.show()
}

/**
 * A red snackbar with a close action; nothing is shown once the fragment has left its activity.
 */
fun showErrorSnackBar(fragment: Fragment, view: View, message: String, duration: Int) {
    val context = fragment.context ?: return
    Snackbar.make(view, message, duration).apply {
        setBackgroundTint(ContextCompat.getColor(context, R.color.red_snackbar))
        setTextColor(ContextCompat.getColor(context, R.color.text_white))
        setAction("TUTUP") { dismiss() }
        setActionTextColor(ContextCompat.getColor(context, R.color.text_white))
    }.show()
}
