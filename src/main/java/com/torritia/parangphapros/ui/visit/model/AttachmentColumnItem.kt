/*
 * Pairs a field name with the view binding of one attachment layout.
 */
package com.torritia.parangphapros.ui.visit.model

import com.torritia.parangphapros.databinding.LayoutCustomerNooAttachmentBinding

data class AttachmentColumnItem(
    var field: String,
    var layout: LayoutCustomerNooAttachmentBinding
)
