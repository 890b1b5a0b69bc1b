/*
 * Callback for a tapped row, passing its label and adapter position.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard.bottomsheet

interface OnItemClickListener {
    fun onClick(item: String, position: Int)
}
