/*
 * Shows the photos attached to a survey in a RecyclerView and loads each one with Glide into its
 * row. setListImage replaces the shown list, setToken supplies the Authorization value used for
 * server images, and isReadMode hides the delete icons. The token and isReadMode are read only
 * when a row is bound, so they must be set before setListImage, or the list must be rebound, for
 * them to take effect. Tapping a row's delete icon passes that row's image to the
 * DeleteImageCallback, and the adapter does not remove it from the list itself.
 */
package com.torritia.parangphapros.ui.survey.surveyType.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.ItemImageHolderBinding
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.utils.GlideUtils

class SurveyImageAdapter(fragment: Fragment) : RecyclerView.Adapter<SurveyImageAdapter.ViewHolder>() {

    /**
     * Stays null until setOnDeleteListener is called, and delete taps are ignored until then.
     */
    private var onDeleteListener: DeleteImageCallback? = null

    private val listImages = arrayListOf<SurveyImageDomain>()
    /**
     * Built from the fragment passed in, so image loads follow that fragment's Glide request
     * manager.
     */
    private var glide: RequestManager = GlideUtils.provideGlideInstance(fragment)

    fun setListImage(images: List<SurveyImageDomain>) {
        listImages.clear()
        listImages.addAll(images)
        notifyDataSetChanged()
    }

    fun setOnDeleteListener(onDeleteListener: DeleteImageCallback) {
        this.onDeleteListener = onDeleteListener
    }

    /**
     * Read at bind time only; setting it on rows already shown has no effect until they are bound
     * again.
     */
    var isReadMode = false

    /**
     * Null until setToken is called; server images then go out with an empty Authorization header.
     */
    private var token: String? = null

    fun setToken(token: String) {
        this.token = token
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemImageHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listImages[position])
    }

    override fun getItemCount() = listImages.size

    inner class ViewHolder(private val binding: ItemImageHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageItem: SurveyImageDomain) {


            getImage(imageItem, binding)

            // Only ivHolderDelete gets the click listener, and ivDeletePhoto is only shown or
            // hidden with it.
            binding.ivHolderDelete.setOnClickListener {
                onDeleteListener?.onDelete(imageItem)
            }

            // INVISIBLE keeps the icons' space in the layout, so rows keep the same size in both
            // modes.
            if (isReadMode) {
                binding.ivHolderDelete.visibility = View.INVISIBLE
                binding.ivDeletePhoto.visibility = View.INVISIBLE
            } else {
                binding.ivHolderDelete.visibility = View.VISIBLE
                binding.ivDeletePhoto.visibility = View.VISIBLE
            }
        }

        private fun getImage(imageItem: SurveyImageDomain, binding: ItemImageHolderBinding) {
            // Server paths are loaded from the API base URL with auth headers; anything else is a local URI
            if (imageItem.imageUri.contains("api")) {
                // The server path is appended straight to BASE_URL, so imageUri must begin where
                // BASE_URL ends.
                val url = GlideUrl(
                    ImageUtils.BASE_URL + imageItem.imageUri,
                    LazyHeaders.Builder()
                        .addHeader("Authorization", token ?: "")
                        .addHeader("X-Client-Version-Code", "252-android")
                        .build()
                )
                glide.load(url)
                    .centerInside()
                    .into(binding.ivCustomer)
            } else {
                // Glide resolves the string itself, such as a content or file URI, and sends no
                // extra headers.
                glide.load(imageItem.imageUri)
                    .centerInside()
                    .into(binding.ivCustomer)
            }
        }
    }
}
