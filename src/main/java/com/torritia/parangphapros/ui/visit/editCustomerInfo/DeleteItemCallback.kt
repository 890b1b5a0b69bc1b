/*
 * Lets the owner of an image list react when an image is deleted.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo

import com.torritia.parangphapros.domain.model.ImageDomain

interface DeleteItemCallback {
    fun onDelete(data: ImageDomain)
}
