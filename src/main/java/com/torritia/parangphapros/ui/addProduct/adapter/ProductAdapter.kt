/*
 * Shows ProductDomain items in a RecyclerView, with one row per product that shows its name and a
 * delete control. The caller replaces the whole list through setItems and registers click and
 * delete callbacks. Each bound row passes its own item to whichever callback is set at the moment
 * of the tap, so listeners can be set before or after the items arrive.
 */
package com.torritia.parangphapros.ui.addProduct.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.data.utils.ProductUploadStatus
import com.torritia.parangphapros.databinding.ItemProductsBinding
import com.torritia.parangphapros.domain.model.ProductDomain

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {
    /**
     * Holds the adapter's own copy of the item references, so changes to the caller's list after
     * setItems do not change the rows shown.
     */
    private val products = ArrayList<ProductDomain>()
    private var onClickListener: OnProductClickListener? = null
    private var onDeleteListener: OnProductDeleteListener? = null

    fun setOnDeleteListener(onDeleteListener: OnProductDeleteListener) {
        this.onDeleteListener = onDeleteListener
    }

    fun setOnClickListener(onClickListener: OnProductClickListener) {
        this.onClickListener = onClickListener
    }

    fun setItems(items: List<ProductDomain>) {
        products.clear()
        products.addAll(items)
        // Redraws every row with no diffing, because old and new contents are never compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemProductsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount() = products.size

    inner class ViewHolder(private val binding: ItemProductsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductDomain) {
            binding.tvProductName.text = item.name
            setDeleteButtonState(item)
            // Listeners are read at tap time, not at bind time, so a tap does nothing while no
            // listener is set.
            binding.root.setOnClickListener { onClickListener?.onClick(item) }
            binding.tvDeleteProduct.setOnClickListener { onDeleteListener?.onDelete(item) }
        }

        // Delete is only offered for products that are not uploading and not yet synchronized
        private fun setDeleteButtonState(item: ProductDomain) {
            // A null uploadStatus hides the button, as does a synchronized product.
            binding.tvDeleteProduct.visibility =
                if (item.uploadStatus != null && item.uploadStatus != ProductUploadStatus.UPLOADING && !item.isSynchronized) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }


}
