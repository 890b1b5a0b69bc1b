/*
 * Shows a list of images, each with a delete button that hands its image to a callback set by the
 * owner. The owner fills the list through setListImage, which replaces the whole contents and
 * redraws every row. setOnDeleteListener must be called before any delete click, because the
 * listener is lateinit and reading it unset throws.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.ItemImageHolderBinding
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils

class EditCustomerAdapter(fragment: Fragment) : RecyclerView.Adapter<EditCustomerAdapter.ImageViewHolder>() {
    /**
     * Taken from the hosting VisitActivity's session when the adapter is built, so server images
     * are requested with the user's token.
     */
    private var token: String? = (fragment.activity as? VisitActivity)?.token
    /**
     * Obtained once from the fragment and reused for every row's image load.
     */
    private var glide: RequestManager = GlideUtils.provideGlideInstance(fragment)
    private lateinit var onDeleteListener: DeleteItemCallback

    /**
     * Owned by the adapter; setListImage copies the caller's items into it, so later changes to
     * the caller's list are not shown until it is called again.
     */
    private val listImages = ArrayList<ImageDomain>()

    fun setListImage(images: List<ImageDomain>) {
        this.listImages.apply {
            clear()
            addAll(images)
        }
        notifyDataSetChanged()
    }

    fun setOnDeleteListener(onDeleteListener: DeleteItemCallback) {
        this.onDeleteListener = onDeleteListener
    }

    inner class ImageViewHolder(private val binding: ItemImageHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imageItem: ImageDomain) {
            getImage(imageItem, binding)
            // The listener gets the bound item itself rather than a position.
            binding.ivHolderDelete.setOnClickListener {
                onDeleteListener.onDelete(imageItem)
            }
        }

        private fun getImage(
            imageItem: ImageDomain,
            binding: ItemImageHolderBinding
        ) {
            // Server paths are resolved against the base URL and loaded with the token
            if (imageItem.uri.contains("api")) {
                // For example, a uri "api/img/1.jpg" becomes BASE_URL followed by that path, so
                // BASE_URL must supply any needed slash.
                val uri = ImageUtils.BASE_URL + imageItem.uri
                // A missing token falls back to an empty string instead of failing.
                val url = GlideUrlUtils.createGlideUrl(uri, token ?: "")
                glide.load(url).centerInside().into(binding.ivCustomer)
            } else {
                // Any uri without "api" is passed to Glide as it is.
                glide.load(imageItem.uri).centerInside().into(binding.ivCustomer)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemImageHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The position stays below listImages.size because getItemCount reports that size.
        holder.bind(listImages[position])
    }

    override fun getItemCount(): Int = listImages.size
}
