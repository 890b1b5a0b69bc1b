/*
 * Hides the add-photo label and its background, and removes both from the layout.
 */
package com.torritia.parangphapros.ui.visit

import android.view.View

internal suspend fun BaseCustomerFormFragment.hideAddPhoto() {
    binding.tvAddPhoto.visibility = View.GONE
    binding.tvAddPhotoBackground.visibility = View.GONE
}
