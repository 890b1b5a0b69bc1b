/*
 * Lists products in a RecyclerView. Each row shows the product name, a nested list of its
 * downloading supporting files, and a "see document" view that passes the product to the listener
 * given to setOnClickListener. setProducts replaces the list and redraws all rows. Each ViewHolder
 * owns its own DownloadSupportingFileAdapter, and on every bind it points the nested list at that
 * adapter and refills it with the product's files.
 */
package com.torritia.parangphapros.ui.visit.checkin.product

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torritia.parangphapros.databinding.ItemCheckInProductBinding
import com.torritia.parangphapros.domain.model.ProductDomain

class ProductVisitAdapter :
    RecyclerView.Adapter<ProductVisitAdapter.ViewHolder>() {

    /**
     * Stays null until setOnClickListener is called, so earlier clicks do nothing.
     */
    private var onClickListener: ProductClickListener? = null

    fun setOnClickListener(onClickListener: ProductClickListener) {
        this.onClickListener = onClickListener
    }

    private val products = mutableListOf<ProductDomain>()
    /**
     * One pool is shared by every row's nested list, so file views can be reused across product
     * rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    @SuppressLint("NotifyDataSetChanged")
    fun setProducts(products: List<ProductDomain>) {
        this.products.clear()
        this.products.addAll(products)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCheckInProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount() = products.size

    inner class ViewHolder(
        private val binding: ItemCheckInProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val fileAdapter = DownloadSupportingFileAdapter()

        fun bind(item: ProductDomain) {
            binding.apply {
                tvProductName.text = StringBuilder(item.name)

                rvDocument.apply {
                    // The nested list is shown only if some file has a downloadId, which matches
                    // what fileAdapter.setData keeps. If all files lack an id, the list is gone
                    // while tvSeeDocument may still show.
                    visibility = if (item.supportingFiles.any { it.downloadId != null })
                        View.VISIBLE
                    else
                        View.GONE
                    // A new layout manager is created on every bind.
                    layoutManager = LinearLayoutManager(itemView.context)
                    setRecycledViewPool(viewPool)
                    adapter = fileAdapter
                }
                fileAdapter.setData(item.supportingFiles)

                tvSeeDocument.apply {
                    // Shown whenever the product has any supporting file, whether or not it has a
                    // downloadId.
                    visibility = if (item.supportingFiles.isEmpty())
                        View.GONE
                    else
                        View.VISIBLE

                    setOnClickListener {
                        onClickListener?.onClick(item)
                    }
                }
            }
        }
    }
}
