/*
 * Shows supporting files as rows, each with the file name and either a progress bar or a state
 * label. The fragment pushes whole lists in through setSupportingFiles, and row taps go back out
 * through onClickListener with the bound item.
 */
package com.torritia.parangphapros.ui.document

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.databinding.ItemDocumentBinding
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain

class DocumentAdapter: RecyclerView.Adapter<DocumentAdapter.ViewHolder>() {
    /**
     * The adapter owns this list; setSupportingFiles copies the given items into it, so the
     * caller's list object is not held.
     */
    private val supportingFiles = ArrayList<SalesmanSupportingFileDomain>()

    var onClickListener: DocumentAdapterCallback? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSupportingFiles(items: List<SalesmanSupportingFileDomain>) {
        supportingFiles.clear()
        supportingFiles.addAll(items)
        // Each replacement rebinds all rows, since no diff of old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDocumentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(supportingFiles[position])
    }

    override fun getItemCount(): Int {
        return supportingFiles.size
    }

    inner class ViewHolder(private val binding: ItemDocumentBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SalesmanSupportingFileDomain) {
            with(binding) {
                tvDocumentName.text = item.name

                // A non-null downloadId swaps the state label for the progress bar; INVISIBLE
                // rather than GONE keeps the row's layout from shifting.
                if (item.downloadId != null) {
                    pbDownload.visibility = View.VISIBLE
                    tvState.visibility = View.INVISIBLE
                } else {
                    pbDownload.visibility = View.INVISIBLE
                    tvState.visibility = View.VISIBLE
                }

                // The label text is set even while hidden, so it is already correct when the row
                // is next bound without a downloadId.
                if (item.isExist) {
                    tvState.text = "Buka"
                } else {
                    tvState.text = "Unduh"
                }

                // The listener is read at tap time, so taps do nothing once it has been set to
                // null.
                root.setOnClickListener {
                    onClickListener?.onClick(item)
                }
            }
        }
    }
}
