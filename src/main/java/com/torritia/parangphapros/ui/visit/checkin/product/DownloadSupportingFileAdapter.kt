/*
 * Shows, in a RecyclerView, one row for each supporting file that has a download id. Each row
 * shows a "downloading" label built from the file's name, plus a progress bar. setData replaces
 * the whole list and redraws every row. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the file at that position to ViewHolder.bind.
 */
package com.torritia.parangphapros.ui.visit.checkin.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.ItemDownloadDocumentProductBinding
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain

class DownloadSupportingFileAdapter :
    RecyclerView.Adapter<DownloadSupportingFileAdapter.ViewHolder>() {

    private val files = mutableListOf<SalesmanSupportingFileDomain>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<SalesmanSupportingFileDomain>) {
        this.files.clear()
        // Files with a null downloadId are dropped, so getItemCount counts only the rest; for
        // example, three files of which one has a downloadId give one row.
        this.files.addAll(items.filter { it.downloadId != null })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDownloadDocumentProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(files[position])
    }

    inner class ViewHolder(
        val binding: ItemDownloadDocumentProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SalesmanSupportingFileDomain) {
            binding.apply {
                tvName.text = itemView.context.getString(R.string.downloading_document, item.name)
                // The progress bar is made visible on every bind, and nothing in this adapter
                // hides it again.
                progressBar.visibility = View.VISIBLE
            }
        }
    }
}
