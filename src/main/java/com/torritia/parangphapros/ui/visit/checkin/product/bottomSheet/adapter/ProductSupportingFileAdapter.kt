/*
 * Shows a list of supporting files in a RecyclerView and passes row taps to a listener. Each row
 * shows the file name, and either a progress bar or a state icon. setData replaces the whole list
 * and redraws every row. The listener is read when a row is tapped, so it can be set before or
 * after the data.
 */
package com.torritia.parangphapros.ui.visit.checkin.product.bottomSheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.databinding.ItemProductDocumentBinding
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain

class ProductSupportingFileAdapter :
    RecyclerView.Adapter<ProductSupportingFileAdapter.ViewHolder>() {

    /**
     * Owned copy of the rows; callers' lists are copied in, never kept.
     */
    private val supportingFiles = arrayListOf<SalesmanSupportingFileDomain>()

    private var onClickListener: ProductSupportingFileListener? = null

    fun setOnClickListener(onClickListener: ProductSupportingFileListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Clears, then copies the items, so passing an empty list leaves zero rows.
     */
    fun setData(items: List<SalesmanSupportingFileDomain>) {
        supportingFiles.run {
            clear()
            addAll(items)
        }
        // Whole-list refresh, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProductDocumentBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return supportingFiles.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = supportingFiles[position]

        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemProductDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SalesmanSupportingFileDomain) {
            with(binding) {
                tvDocumentName.text = item.name

                // A running download shows the progress bar instead of the state icon
                if (item.downloadId != null) {
                    pbDownload.visibility = View.VISIBLE
                    ivState.visibility = View.INVISIBLE
                } else {
                    pbDownload.visibility = View.INVISIBLE
                    // GONE, unlike INVISIBLE, frees the icon's space, so a file with isExist true
                    // shows neither icon nor progress bar.
                    ivState.visibility = if (item.isExist) View.GONE else View.VISIBLE
                }

                root.setOnClickListener {
                    // With no listener set, a tap does nothing.
                    onClickListener?.onClick(item)
                }
            }
        }
    }
}
