/*
 * Shows the add-photo label and its background again, undoing hideAddPhoto.
 */
package com.torritia.parangphapros.ui.visit

import android.view.View

internal suspend fun BaseCustomerFormFragment.showAddPhoto() {
    binding.tvAddPhoto.visibility = View.VISIBLE
    binding.tvAddPhotoBackground.visibility = View.VISIBLE
}
