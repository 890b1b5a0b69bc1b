/*
 * Deletes one attachment image of a single restriction field. It drops the image from the
 * fragment's shared attachment list and, on the edit form, queues it for removal. It then
 * renumbers the images left in that field and refreshes the add control and the image adapter.
 */
package com.torritia.parangphapros.ui.visit

import com.torritia.parangphapros.databinding.LayoutCustomerNooAttachmentBinding
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.ui.visit.editCustomerInfo.DeleteItemCallback
import com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerAdapter
import com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerFragment
import com.torritia.parangphapros.ui.visit.model.AttachmentImageItem

class AttachmentDeleteCallback(
    private val restriction: NooRestrictionDomain,
    private val fragment: BaseCustomerFormFragment,
    private val layout: LayoutCustomerNooAttachmentBinding,
    private val binding: LayoutCustomerNooAttachmentBinding
) : DeleteItemCallback {
    override fun onDelete(data: ImageDomain) {
        val itemListImage = AttachmentImageItem(restriction.field, data)
        // List.remove matches by equals, so this fresh AttachmentImageItem removes the stored
        // entry only if its equality compares field and image by value; otherwise the list is left
        // unchanged.
        fragment.listImageAttachments.remove(itemListImage)
        // The edit form sends the removal on when it saves.
        (fragment as? EditCustomerFragment)?.listDeleteImageAttachments?.add(itemListImage)
        // Renumber the remaining images of this field.
        fragment.listImageAttachments.filter {
            // For example, images with sequences 0, 1 and 2, with 1 deleted, end up as 0 and 1.
            it.field == data.label
        }.forEachIndexed { index, image ->
            image.image.sequence = index
        }
        fragment.setTvAddAttachmentVisibility(layout, restriction.field)
        // The cast lets a null adapter through but throws if the RecyclerView holds any other
        // adapter type; both refreshes run after the list edits so they work from the shortened
        // list.
        fragment.setAttachmentImageToAdapter(
            binding.rvImage.adapter as EditCustomerAdapter?, restriction.field
        )
    }
}
