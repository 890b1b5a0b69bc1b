/*
 * Shows attachment images in a RecyclerView for viewing only, loading each one into its row with
 * Glide. The owner hands over images through setListImage, which replaces the whole list and
 * redraws every row. setToken stores a token that is used only for images whose uri contains
 * "api". The token is read when a row binds, so set it before the list; rows bound earlier load
 * with an empty token until they are bound again.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.ItemImageHolderBinding
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils

class AttachmentImageAdapter(
    fragment: Fragment
) : RecyclerView.Adapter<AttachmentImageAdapter.ImageViewHolder>(){

    private val listImages = ArrayList<ImageDomain>()
    /**
     * Obtained once from the given fragment and reused for every row's load.
     */
    private var glide: RequestManager = GlideUtils.provideGlideInstance(fragment)
    /**
     * Stays null until setToken is called; at load time null is sent as an empty string.
     */
    private var token: String? = null

    fun setToken(token: String) {
        this.token = token
    }
    /**
     * Copies the elements, so later changes to the caller's list are not shown until this is
     * called again. Every row is then rebound.
     */
    fun setListImage(images: List<ImageDomain>) {
        listImages.clear()
        listImages.addAll(images)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemImageHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(listImages[position])
    }

    override fun getItemCount(): Int {
        return listImages.size
    }

    inner class ImageViewHolder(private val binding: ItemImageHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(imageItem: ImageDomain) {
            getImage(imageItem, binding)
            // Set on every bind so the delete views stay hidden in this adapter, even on a
            // recycled holder.
            binding.ivHolderDelete.isVisible = false
            binding.ivDeletePhoto.isVisible = false
        }

        // Images served by the API need the auth token in the request headers
        private fun getImage(imageItem: ImageDomain, binding: ItemImageHolderBinding) {
            // This is a plain substring test on the whole uri. For example, "/api/files/1" takes
            // this branch and becomes BASE_URL + "/api/files/1", while any uri without "api" goes
            // to Glide unchanged.
            if (imageItem.uri.contains("api")) {
                val imageApi = ImageUtils.BASE_URL + imageItem.uri
                // If setToken was never called, an empty string is passed in place of the token.
                val glideUrl = GlideUrlUtils.createGlideUrl(imageApi, token ?: "")
                glide.load(glideUrl)
                    .centerInside()
                    .into(binding.ivCustomer)
            } else {
                // The raw uri string goes to Glide as it is, with no base URL and no token.
                glide.load(imageItem.uri)
                    .centerInside()
                    .into(binding.ivCustomer)
            }
        }
    }

}
