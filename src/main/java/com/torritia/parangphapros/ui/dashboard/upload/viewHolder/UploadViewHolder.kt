/*
 * Renders one row of an upload-retry list: a header with the item name, an uploaded/total counter,
 * a status label or retry button, and a collapsible list of per-part rows showing each part's
 * upload state. bind fills the header, then setComponentView rebuilds the collapsible list from
 * scratch. It adds rows specific to visit-customer or leave items, then a signature row and a
 * photo row. Every row is a freshly inflated ItemUploadComponentBinding appended to
 * llUploadComponent, and its icon comes from a status string that getUploadStatus normalises
 * against the part's sync flag. Tapping the row toggles the list, and the upload button hands the
 * bound item to the listener.
 */
package com.torritia.parangphapros.ui.dashboard.upload.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemUploadBinding
import com.torritia.parangphapros.databinding.ItemUploadComponentBinding
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.ui.dashboard.upload.OnUploadClickListener

/**
 * The holder is recycled across items, so every bind must reset whatever the previous item left
 * behind. context resolves the string resources and drawables. A null onUploadClickListener makes
 * the button do nothing.
 */
class UploadViewHolder(
    private val binding: ItemUploadBinding,
    private val context: Context,
    private val onUploadClickListener: OnUploadClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * These two values equal View.VISIBLE (0) and View.INVISIBLE (4), so they can be assigned
         * straight to a view's visibility.
         */
        private const val BUTTON_VISIBLE = 0
        private const val BUTTON_INVISIBLE = 4
        /**
         * These status strings are compared against itemStatus and the per-part statusUpload
         * values.
         */
        private const val ITEM_STATE_UPLOAD = "uploaded"
        private const val ITEM_STATE_NOT_UPLOAD = "not_uploaded"
        private const val ITEM_STATE_FAILED = "failed"
        private const val ITEM_STATE_WAITING = "waiting"
        private const val ITEM_STATE_UPLOADING = "uploading"
        private const val ITEM_STATE_UPLOAD_ONE_ITEM = "upload_one_item"
    }

    fun bind(item: RetryUploadDomain) {
        binding.apply {
            // The counter reads both counts from the item's own countCurrentUpload and
            // countTotalUpload and formats them as strings into upload_count.
            tvUploadCustomerName.text = StringBuilder(item.getItemName())
            tvUploadCount.text = context.resources.getString(
                R.string.upload_count,
                countCurrentUpload(item).toString(),
                countTotalUpload(item).toString())
            setItemState(item)
            // The big icon shows as uploaded only when the counts match. For example, 3 of 3 or 0
            // of 0 counts as uploaded, while 2 of 3 does not.
            if (countCurrentUpload(item) == countTotalUpload(item)) {
                setParentImageViewUploadState(true, ivUploadState)
            } else {
                setParentImageViewUploadState(false, ivUploadState)
            }
            setComponentView(item)

            // Listeners are reassigned on every bind, so each click captures the item currently
            // bound rather than an earlier one.
            root.setOnClickListener {
                showComponentView(ivDropdown)
            }

            btnUpload.setOnClickListener {
                onUploadClickListener?.onClick(item)
            }
        }
    }

    private fun setItemState(item: RetryUploadDomain) {
        // The states map as follows: uploaded shows only its label, not_uploaded and failed show
        // only the retry button, waiting and uploading show their own label, and upload_one_item
        // hides all four views. Any other status leaves the four visibilities as they were.
        when (item.itemStatus) {
            ITEM_STATE_UPLOAD -> showItemState(
                BUTTON_INVISIBLE,
                View.VISIBLE,
                View.INVISIBLE,
                View.INVISIBLE
            )
            ITEM_STATE_NOT_UPLOAD -> showItemState(
                BUTTON_VISIBLE,
                View.INVISIBLE,
                View.INVISIBLE,
                View.INVISIBLE
            )
            ITEM_STATE_FAILED -> showItemState(
                BUTTON_VISIBLE,
                View.INVISIBLE,
                View.INVISIBLE,
                View.INVISIBLE
            )
            ITEM_STATE_WAITING -> showItemState(
                BUTTON_INVISIBLE,
                View.INVISIBLE,
                View.INVISIBLE,
                View.VISIBLE
            )
            ITEM_STATE_UPLOADING -> showItemState(
                BUTTON_INVISIBLE,
                View.INVISIBLE,
                View.VISIBLE,
                View.INVISIBLE
            )
            ITEM_STATE_UPLOAD_ONE_ITEM -> showItemState(
                View.INVISIBLE,
                View.INVISIBLE,
                View.INVISIBLE,
                View.INVISIBLE
            )
        }
    }

    private fun showItemState(
        buttonState: Int,
        tvUploadedState: Int,
        tvUploadingState: Int,
        tvWaitingState: Int
    ) {
        binding.apply {
            btnUpload.visibility = buttonState
            tvUploaded.visibility = tvUploadedState
            tvUploading.visibility = tvUploadingState
            tvWaiting.visibility = tvWaitingState
        }
    }

    private fun showComponentView(view: View) {
        // Rotation accumulates, going 180 then 360 and so on, so the arrow flips on each tap while
        // the list alternates between GONE and VISIBLE.
        view.rotation += 180
        binding.llUploadComponent.visibility = if (binding.llUploadComponent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun setComponentView(item: RetryUploadDomain) {
        // Rows are inflated with attachToParent false and added with addView afterwards. A
        // binding's root can have only one parent, so a new binding is inflated after every
        // addView.
        var itemComponentView = ItemUploadComponentBinding.inflate(
            LayoutInflater.from(binding.llUploadComponent.context),
            binding.llUploadComponent,
            false
        )
        // This clears the rows left by the previous bind before any new ones are added. The final
        // order is the type-specific rows, then signature, then photo.
        binding.llUploadComponent.removeAllViews()

        if (item is RetryUploadVisitCustomerDomain) {
            setVisitCustomerComponentView(item)
        } else if (item is RetryUploadLeaveDomain) {
            setLeaveComponentView(item)
        }
        item.documentationSignature?.let { documentationSynchronize ->
            itemComponentView.apply {
                tvUploadItemName.text = StringBuilder("Tanda Tangan")
                // For a synchronized part with no status, getUploadStatus returns null, and the
                // next check turns that into uploaded. Every other combination already yields a
                // string.
                var itemUploadState = getUploadStatus(documentationSynchronize.statusUpload, documentationSynchronize.isSynchronize)
                if (itemUploadState == null && documentationSynchronize.isSynchronize) {
                    itemUploadState = ITEM_STATE_UPLOAD
                }
                setComponentImageViewUploadState(itemUploadState ?: ITEM_STATE_NOT_UPLOAD, ivUploadItemState, tvUploadFailedReason, documentationSynchronize.errorMsg)
                binding.llUploadComponent.addView(root)
            }
            itemComponentView = ItemUploadComponentBinding.inflate(
                LayoutInflater.from(binding.llUploadComponent.context),
                binding.llUploadComponent,
                false
            )
        }

        item.documentationPhoto?.let { documentationPhoto ->
            itemComponentView.apply {
                tvUploadItemName.text = StringBuilder("Foto Dokumentasi")
                var itemUploadState = getUploadStatus(documentationPhoto.statusUpload, documentationPhoto.isSynchronize)
                if (itemUploadState == null && documentationPhoto.isSynchronize) {
                    itemUploadState = ITEM_STATE_UPLOAD
                }
                setComponentImageViewUploadState(itemUploadState ?: ITEM_STATE_NOT_UPLOAD, ivUploadItemState, tvUploadFailedReason, documentationPhoto.errorMsg)
                binding.llUploadComponent.addView(root)
            }
        }

    }

    /**
     * The rows are visit info, if present, then customer info, then images and then survey images.
     * Visit and customer rows fall back to uploaded when the status is null. Image rows fall back
     * to not_uploaded.
     */
    private fun setVisitCustomerComponentView(
        item: RetryUploadVisitCustomerDomain
    ) {
        var itemComponentView = ItemUploadComponentBinding.inflate(
            LayoutInflater.from(binding.llUploadComponent.context),
            binding.llUploadComponent,
            false
        )

        item.visit?.let {
            itemComponentView.apply {
                tvUploadItemName.text = StringBuilder("Info kunjungan")
                // A null from getUploadStatus happens only when the part is synchronized and has
                // no status, which is why the uploaded fallback applies here.
                val itemUploadState = getUploadStatus(it.statusUpload, it.isSynchronize)
                setComponentImageViewUploadState(itemUploadState ?: ITEM_STATE_UPLOAD, ivUploadItemState, tvUploadFailedReason, it.errorMsg)
                binding.llUploadComponent.addView(root)
            }
        }

        itemComponentView = ItemUploadComponentBinding.inflate(
            LayoutInflater.from(binding.llUploadComponent.context),
            binding.llUploadComponent,
            false
        )

        itemComponentView.apply {
            tvUploadItemName.text = StringBuilder("Info toko")
            val itemUploadState = getUploadStatus(item.customer.statusUpload, item.customer.isSynchronize)
            setComponentImageViewUploadState(itemUploadState ?: ITEM_STATE_UPLOAD, ivUploadItemState, tvUploadFailedReason, item.customer.errorMsg)
            binding.llUploadComponent.addView(root)
        }

        itemComponentView = ItemUploadComponentBinding.inflate(
            LayoutInflater.from(binding.llUploadComponent.context),
            binding.llUploadComponent,
            false
        )

        // Unlabelled images share one numbered "Gambar" sequence. Labelled images are then grouped
        // per distinct label in first-seen order and numbered from 1 within each group. For
        // example, labels [A, null, A, B] give "Gambar 1", "A 1", "A 2", "B 1".
        if (item.images.isNotEmpty()) {
            // Unlabelled images are numbered as a single group
            item.images
                .filter { it.label.isNullOrEmpty() }
                .forEachIndexed { index, it ->
                    itemComponentView.apply {
                        tvUploadItemName.text = StringBuilder("Gambar ${index + 1}")
                        val itemUploadState =
                            getUploadStatus(
                                it.statusUpload,
                                it.isSynchronized
                            )
                        setComponentImageViewUploadState(
                            itemUploadState ?: ITEM_STATE_NOT_UPLOAD,
                            ivUploadItemState,
                            tvUploadFailedReason,
                            it.errorMessage
                        )
                        binding.llUploadComponent.addView(root)
                    }
                    itemComponentView = ItemUploadComponentBinding.inflate(
                        LayoutInflater.from(binding.llUploadComponent.context),
                        binding.llUploadComponent,
                        false
                    )
                }

            // Labelled images are numbered per distinct label
            item.images
                .filter { !it.label.isNullOrEmpty() }
                .map {it.label}
                .toSet()
                .toList()
                .forEach { label ->
                    item.images
                        .filter { it.label == label }
                        .forEachIndexed { index, it ->
                            itemComponentView.apply {
                                tvUploadItemName.text = StringBuilder("${it.label} ${index + 1}")
                                val itemUploadState = getUploadStatus(
                                    it.statusUpload,
                                    it.isSynchronized
                                )
                                setComponentImageViewUploadState(
                                    itemUploadState ?: ITEM_STATE_NOT_UPLOAD,
                                    ivUploadItemState,
                                    tvUploadFailedReason,
                                    it.errorMessage
                                )
                                binding.llUploadComponent.addView(root)
                            }
                            itemComponentView = ItemUploadComponentBinding.inflate(
                                LayoutInflater.from(binding.llUploadComponent.context),
                                binding.llUploadComponent,
                                false
                            )
                        }
                }
        }

        // Only responses whose imageSize is above zero are shown, and deleted images within them
        // are skipped.
        val surveyResponse = item.visit?.surveyResponses?.filter { it.imageSize > 0 } ?: listOf()
        if (surveyResponse.isNotEmpty()) {
            // imageNumber runs across all responses. For example, two responses with 2 and 1 live
            // images give "Gambar Survey 1" to "Gambar Survey 3".
            var imageNumber = 0
            surveyResponse.forEach { response ->
                response.images.filter { !it.isDeleted }.forEach { surveyImage ->
                    itemComponentView.apply {
                        imageNumber += 1
                        tvUploadItemName.text = StringBuilder("Gambar Survey ${imageNumber}")
                        val itemUploadState = getUploadStatus(surveyImage.statusUpload, surveyImage.isSynchronized)
                        setComponentImageViewUploadState(itemUploadState ?: ITEM_STATE_NOT_UPLOAD, ivUploadItemState, tvUploadFailedReason, surveyImage.errorMsg)
                        binding.llUploadComponent.addView(root)
                    }
                    itemComponentView = ItemUploadComponentBinding.inflate(
                        LayoutInflater.from(binding.llUploadComponent.context),
                        binding.llUploadComponent,
                        false
                    )
                }
            }
        }
    }

    // An unsynchronized item without a status, or marked as uploaded, is treated as not uploaded
    private fun getUploadStatus(status: String?, isSynchronize: Boolean): String? {
        // Traced cases: (null, false) gives not_uploaded, ("uploaded", false) gives not_uploaded,
        // ("failed", false) gives failed, and (null, true) gives null. The caller picks the
        // fallback for null.
        return if (!isSynchronize && (status == null || status == ITEM_STATE_UPLOAD)) ITEM_STATE_NOT_UPLOAD else status
    }

    /**
     * The leave row uses statusUpload directly without getUploadStatus, so the sync flag plays no
     * part. A null status is shown as uploaded.
     */
    private fun setLeaveComponentView(item: RetryUploadLeaveDomain) {
        val itemComponentView = ItemUploadComponentBinding.inflate(
            LayoutInflater.from(binding.llUploadComponent.context),
            binding.llUploadComponent,
            false
        )

        itemComponentView.apply {
            tvUploadItemName.text = StringBuilder("Info leave")
            val itemUploadState = item.leavePlan.statusUpload ?: ITEM_STATE_UPLOAD
            setComponentImageViewUploadState(itemUploadState, ivUploadItemState, tvUploadFailedReason, item.leavePlan.errorMsg)
            binding.llUploadComponent.addView(root)
        }
    }

    /**
     * This sets the large header icon, as opposed to the small per-row icons set in
     * setComponentImageViewUploadState.
     */
    private fun setParentImageViewUploadState(isUploaded: Boolean, ivUploadItemState: ImageView) {
        if (isUploaded) {
            ivUploadItemState.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_upload_state_uploaded_big))
        } else {
            ivUploadItemState.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_upload_state_not_upload_big))
        }
    }

    private fun setComponentImageViewUploadState(
        status: String,
        ivUploadItemState: ImageView,
        tvFailedReason: TextView,
        message: String?
    ) {
        // Only uploaded, not_uploaded and failed change the row. Any other status, such as waiting
        // or uploading, leaves the icon and reason view as inflated.
        when (status) {
            ITEM_STATE_UPLOAD -> {
                ivUploadItemState.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_upload_state_uploaded_small
                        )
                    )
                tvFailedReason.visibility = View.GONE
            }
            ITEM_STATE_NOT_UPLOAD -> {
                ivUploadItemState.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_upload_state_not_upload_small
                    )
                )
                tvFailedReason.visibility = View.GONE
            }
            ITEM_STATE_FAILED -> {
                ivUploadItemState.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_upload_state_failed_small
                    )
                )
                tvFailedReason.visibility = View.VISIBLE
                // The failure reason is shown only for failed rows. A null message leaves the text
                // empty.
                tvFailedReason.text = message
            }
        }
    }

    /**
     * These delegate to the item's own counting, which feeds both the counter text and the header
     * icon decision in bind.
     */
    private fun countCurrentUpload(retryUploadDomain: RetryUploadDomain): Int {
        return retryUploadDomain.countCurrentUpload()
    }

    private fun countTotalUpload(retryUploadDomain: RetryUploadDomain): Int {
        return retryUploadDomain.countTotalUpload()
    }
}
