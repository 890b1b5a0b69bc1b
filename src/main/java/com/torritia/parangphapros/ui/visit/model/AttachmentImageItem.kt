/*
 * Pairs a field name with the image attached for that field.
 */
package com.torritia.parangphapros.ui.visit.model

import com.torritia.parangphapros.domain.model.ImageDomain

data class AttachmentImageItem(
    var field: String,
    var image: ImageDomain
)
