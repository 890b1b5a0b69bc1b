/*
 * Links a field name to a TextView that can be reassigned.
 */
package com.torritia.parangphapros.ui.visit.model

import android.widget.TextView

data class ValidationTextViewItem(
    val field: String,
    var tvValidation: TextView
)
