/*
 * Shows a list of visits as map-screen rows. A list handed to listVisit is diffed in the
 * background by an AsyncListDiffer, and the adapter reads rows back from the differ's current
 * list. Each bound row shows the customer, a formatted distance, a status colour, a check-in badge
 * and a photo loaded through Glide. The token and click listener come from outside through
 * setters, so both should be set before rows bind or are tapped.
 */
package com.torritia.parangphapros.ui.visit.callplan.visitMap

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.signature.ObjectKey
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.data.utils.StatusUtils
import com.torritia.parangphapros.data.utils.VisitTypeUtils
import com.torritia.parangphapros.databinding.ItemVisitMapBinding
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.ui.visit.callplan.visit.VisitItemCallback
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils

/**
 * lastUpdate is part of the cache signature for server-hosted images, so those photos are fetched
 * again only when this value changes.
 */
class VisitMapAdapter(fragment: Fragment, private val lastUpdate: String) :
    RecyclerView.Adapter<VisitMapAdapter.VisitViewHolderMap>() {
    private val diffCallback = object : DiffUtil.ItemCallback<Visit>() {
        // Rows are matched by visitId, so a visit whose other fields change keeps its row and is
        // rebound rather than removed and inserted.
        override fun areItemsTheSame(oldItem: Visit, newItem: Visit) =
            oldItem.visitId == newItem.visitId
        // Equal hash codes count as unchanged contents, and such a row is not rebound.
        override fun areContentsTheSame(oldItem: Visit, newItem: Visit) =
            oldItem.hashCode() == newItem.hashCode()
    }
    private val differ = AsyncListDiffer(this, diffCallback)
    /**
     * The listener must be set before any row is tapped, because reading an unset lateinit
     * property throws.
     */
    private lateinit var onClickListener: VisitItemCallback
    private var glide = GlideUtils.provideGlideInstance(fragment)
    /**
     * Stays null until setToken is called, and then an empty string is sent with image requests.
     */
    private var token: String? = null

    /**
     * Reads return the differ's current list, which only changes once a submitted list has
     * finished diffing, so counts and positions always match what is shown.
     */
    var listVisit: List<Visit>
        get() = differ.currentList
        set(value) {
            differ.submitList(value)
        }

    /**
     * This does not refresh rows that are already bound, so it should be called before the list is
     * submitted.
     */
    fun setToken(token: String) {
        this.token = token
    }

    fun setOnClickListener(onClickListener: VisitItemCallback) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VisitViewHolderMap(
            ItemVisitMapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: VisitViewHolderMap, position: Int) {
        val visit = listVisit[position]
        holder.bind(visit)
        // The lambda captures this position's visit, so a rebound row reports its new visit.
        holder.itemView.setOnClickListener { onClickListener.onClick(visit) }
    }

    override fun getItemCount() = listVisit.size

    inner class VisitViewHolderMap(private val binding: ItemVisitMapBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(visit: Visit) {
            // With sequence 3 this shows the type label followed by " #3", and with no sequence it
            // shows the label alone.
            binding.tvCustomerSequence.text = if(visit.sequence != null){
                java.lang.StringBuilder(VisitTypeUtils.getUIStatus(visit.visitType) + " #" + visit.sequence)
            } else {
                VisitTypeUtils.getUIStatus(visit.visitType)
            }
            binding.tvCustomerCode.text = visit.customer.customerCode
            binding.tvCustomerName.text = visit.customer.name
            binding.tvCustomerAddress.text = visit.location?.address ?: ""
            showMandatoryStatus(visit.customer.mandatory)
            val distance = visit.customer.distance
            val distanceText = if(distance != null){
                 // Distances are in metres and are truncated, not rounded: 2500.0 becomes "2 km",
                 // 999.9 becomes "999 m", and a null distance shows "0 km".
                 if (distance >= 1000.0) {
                     (distance/1000).toInt().toString() + " km"
                } else {
                     distance.toInt().toString() + " m"
                }
            } else{
                (0).toString() + " km"
            }
            binding.tvCustomerDistanceValue.text = distanceText
            // This text is set before setStatusColor runs, because the VISITED branch replaces it.
            binding.tvCustomerStatus.text = StatusUtils.getStatus(visit.status, visit.visitCheckModel?.canVisit)
            getImage(visit, binding)
            setStatusColor(visit, binding)
            setCheckInStatus(visit)
        }

        private fun getImage(visit: Visit, binding: ItemVisitMapBinding) {
            // Only the first image is shown.
            if (visit.customer.images.isNotEmpty()){
                val images = visit.customer.images[0]
                // Server-hosted images need the base URL and the auth token
                if (images.uri.contains("api")) {
                    val imageUrl = "${ImageUtils.BASE_URL}${images.uri}"
                    // When the token is null, the request is built with an empty string.
                    val url = GlideUrlUtils.createGlideUrl(imageUrl, token ?: "")
                    glide.load(url)
                        .centerCrop()
                        .signature(ObjectKey(lastUpdate))
                        .into(binding.ivCustomer)
                } else {
                    glide.load(images.uri)
                        .centerCrop()
                        .into(binding.ivCustomer)
                }
            } else {
                // With no images, an empty model still goes through Glide, so a recycled row does
                // not keep the previous customer's photo.
                glide.load("")
                    .centerCrop()
                    .into(binding.ivCustomer)
            }
        }

        private fun setStatusColor(visit: Visit, binding: ItemVisitMapBinding) {
            when {
                // A visit that cannot be made is checked first and wins over every status, so it
                // is shown in red even when it is already VISITED.
                visit.visitCheckModel?.canVisit == false -> {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.red_snackbar
                        )
                    )
                }
                visit.status == "UNVISITED" -> {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.text_black
                        )
                    )
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.status_black)
                    )
                }
                visit.status == "CURRENT_VISITED" -> {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.primary_blue
                        )
                    )
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.status_blue)
                    )
                }
                visit.status == "VISITED" -> {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.text_green
                        )
                    )
                    // This label replaces whatever StatusUtils returned for visited rows.
                    binding.tvCustomerStatus.text = "Dikunjungi"
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.status_green)
                    )
                }
            }
        }

        private fun setCheckInStatus(visit: Visit) {
            // okCheckInRadius is nullable: null means there is no check-in to judge, so the badge
            // is hidden.
            when (visit.okCheckInRadius) {
                true -> {
                    showCheckInStatus()
                    binding.tvCheckInStatus.text = "Lokasi check-in benar"
                    binding.ivCheckInStatus.setImageResource(R.drawable.ic_upload_state_uploaded_small)
                }
                false -> {
                    showCheckInStatus()
                    binding.tvCheckInStatus.text = "Lokasi check-in salah"
                    binding.ivCheckInStatus.setImageResource(R.drawable.ic_upload_state_failed_small)
                }
                null -> {
                    hideCheckInStatus()
                }
            }
        }

        private fun showCheckInStatus(){
            binding.ivCheckInStatus.visibility = View.VISIBLE
            binding.tvCheckInStatus.visibility = View.VISIBLE
        }

        private fun hideCheckInStatus(){
            // INVISIBLE keeps the badge's space in the layout, so rows line up whether or not they
            // have a check-in.
            binding.ivCheckInStatus.visibility = View.INVISIBLE
            binding.tvCheckInStatus.visibility = View.INVISIBLE
        }

        private fun showMandatoryStatus(mandatory: Boolean){
            when(mandatory){
                true -> {
                    binding.tvMandatory.visibility = View.VISIBLE
                }
                false -> {
                    // GONE, unlike the check-in badge, removes the label's space entirely.
                    binding.tvMandatory.visibility = View.GONE
                }
            }
        }
    }
}
