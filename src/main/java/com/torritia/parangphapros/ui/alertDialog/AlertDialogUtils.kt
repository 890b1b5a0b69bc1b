/*
 * Builds a two-button confirmation dialog from a custom layout, with caller-supplied texts and an
 * action for the negative button. The dialog is created first so both click listeners can capture
 * and dismiss it. Then the layout's views are filled, the window background is cleared, the view
 * is attached and the dialog is shown.
 */
package com.torritia.parangphapros.ui.alertDialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torritia.parangphapros.R

object AlertDialogUtils {
    fun openDialogWithIcon(
        btnNegativeText: String,
        warningText: String,
        btnPositive: String,
        context: Context,
        negativeAction: () -> Unit
    ) {
        val dialog =
            AlertDialog
                .Builder(context)
                .create()
        val view =
            LayoutInflater
                .from(context)
                .inflate(R.layout.dialog_cancel_current_visit, null)

        view.findViewById<TextView>(R.id.btnNegative).apply {
            text = StringBuilder(btnNegativeText)
            setOnClickListener {
                // The caller's action runs before the dismissal.
                negativeAction()
                dialog.dismiss()
            }
        }
        view.findViewById<Button>(R.id.btnPositive).apply {
            text = btnPositive
            setOnClickListener {
                // The positive button only closes the dialog and runs no caller code.
                dialog.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tvWarning).apply {
            text = StringBuilder(warningText)
        }

        // The transparent window lets the inflated layout alone decide what the dialog's
        // background looks like.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setView(view)
        dialog.show()
    }
    
}
