/*
 * No-argument callback fired when an editable customer row's add area is tapped.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

interface OnAddProductCallback {
    fun onClick()
}
