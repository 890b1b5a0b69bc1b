/*
 * Shows a paged list of visits, each row filled from a Visit with its sequence label, customer
 * code and name, location name, distance from the device, image, visit status colours and check-in
 * result. Paging hands items to onBindViewHolder, which passes each non-null one to the holder's
 * bind. The holder reads the adapter's location, token, click callback and lastUpdate at bind
 * time, so a value set later only reaches rows bound after that. Rows are matched by customer code
 * and counted as changed when the Visit hash codes differ.
 */
package com.torritia.parangphapros.ui.visit.callplan.visit

import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.utils.DistanceCalculatorUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.data.utils.StatusUtils
import com.torritia.parangphapros.data.utils.VisitTypeUtils
import com.torritia.parangphapros.databinding.ItemVisitBinding
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils

/**
 * lastUpdate becomes the Glide signature for server images, so a new value gives them a new cache
 * key and they are fetched again instead of served from cache.
 */
class VisitPagingAdapter(fragment: Fragment, private val lastUpdate: String) :
    PagingDataAdapter<Visit, VisitPagingAdapter.VisitViewHolder>(DIFF_CALLBACK) {
    private var onClickListener: VisitItemCallback? = null
    /**
     * Stays null until setLocation is called; while null, bind keeps whatever distance the
     * customer already holds.
     */
    private var location: Location? = null
    /**
     * Used for device-side and empty images; server images go through Glide.with on the row's
     * context instead.
     */
    private var glide: RequestManager = GlideUtils.provideGlideInstance(fragment)
    /**
     * When null, an empty string is passed as the token to createGlideUrl.
     */
    private var token: String? = null

    override fun onBindViewHolder(holder: VisitViewHolder, position: Int) {
        val future = getItem(position)
        // getItem can return null for a placeholder slot; such a row is not rebound and keeps
        // whatever it showed before.
        if (future != null) {
            holder.bind(future)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisitViewHolder {
        val binding = ItemVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitViewHolder(binding)
    }

    fun setToken(token: String) {
        this.token = token
    }


    fun setOnClickListener(onClickListener: VisitItemCallback) {
        this.onClickListener = onClickListener
    }

    fun setLocation(location: Location) {
        this.location = location
    }

    inner class VisitViewHolder(private val binding: ItemVisitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(customer: Visit) {
            binding.apply {
                // With sequence 3 the label reads as the visit type text followed by " #3";
                // without a sequence only the type text is shown.
                tvCustomerSequence.text =
                    if (customer.sequence != null) {
                        StringBuilder("${VisitTypeUtils.getUIStatus(customer.visitType)} #${customer.sequence}")
                    } else {
                        VisitTypeUtils.getUIStatus(customer.visitType)
                    }
                tvCustomerCode.text = customer.customer.customerCode
                tvCustomerName.text = customer.customer.name
                tvCustomerAddress.text = customer.location?.name ?: ""
                showMandatoryStatus(customer.customer.mandatory)
                if (location != null) {
                    // The distance is written back into the item's customer, so it stays with that
                    // item and is shown again on later binds even when no location is set.
                    customer.customer.distance =
                        DistanceCalculatorUtils.calculateDistance(
                            location!!,
                            customer.location
                        ).toDouble()
                }

                // Set on every bind so a recycled row starts from the same colour.
                tvCustomerDistanceValue.setTextColor(Color.parseColor("#ff000000"))
                // Whole kilometres are cut, not rounded: 2999.0 gives "2 km", 850.7 gives "850 m",
                // and a null distance gives "0 km".
                tvCustomerDistanceValue.text = customer.customer.distance?.let { distance ->
                    (if (distance >= 1000) {
                        (distance / 1000).toInt().toString() + " km"
                    } else {
                        distance.toInt().toString() + " m"
                    })
                } ?: "0 km"
                getImage(customer, this)
                tvCustomerStatus.text = StatusUtils.getStatus(
                    customer.status, customer.visitCheckModel?.canVisit
                )
                setStatusColor(customer, this)
                setCheckInStatus(customer)
                itemView.setOnClickListener {
                    onClickListener?.onClick(customer)
                }
            }
        }

        private fun getImage(customer: Visit, binding: ItemVisitBinding) {
            if (customer.customer.images.isNotEmpty()) {
                val image = customer.customer.images[0]
                // URIs containing "api" are treated as server paths: the base URL is prefixed and
                // the token is attached through createGlideUrl.
                if (image.uri.contains("api")) {
                    val baseUrl = ImageUtils.BASE_URL
                    val url = GlideUrlUtils.createGlideUrl("$baseUrl${image.uri}", token ?: "")

                    var builder = Glide.with(binding.root.context)
                        .load(url)
                        .centerCrop()
                        .signature(ObjectKey(lastUpdate))
                        .placeholder(R.drawable.ic_broken_image)
                    // Keep showing the current image while the new one loads
                    if (binding.ivCustomer.drawable != null) {
                        // A fresh Drawable from the constant state is used, so the view's own
                        // drawable is not handed to the request; mutate keeps its state apart from
                        // other drawables built from the same state. The broken-image placeholder
                        // is only used when the view has no drawable.
                        val currentDrawable = binding.ivCustomer.drawable?.constantState?.newDrawable()?.mutate()
                        builder = builder.placeholder(currentDrawable)
                    }
                    builder.into(binding.ivCustomer)
                } else {
                    // Any other URI is loaded as it stands, with no token, signature or
                    // placeholder.
                    glide
                        .load(image.uri)
                        .centerCrop()
                        .into(binding.ivCustomer)
                }
            } else {
                // An empty model still issues a request into the view, so a recycled row does not
                // keep a load started for an earlier item.
                glide
                    .load("")
                    .centerCrop()
                    .into(binding.ivCustomer)
            }
        }

        /**
         * canVisit set to false wins over any status; a null canVisit falls through to the status
         * checks.
         */
        private fun setStatusColor(customer: Visit, binding: ItemVisitBinding) {
            if (customer.visitCheckModel?.canVisit == false) {
                binding.tvCustomerStatus.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.white
                    )
                )
                binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context, R.color.red_snackbar
                    )
                )
            } else {
                // Statuses other than these three set no colour and no tint here.
                if (customer.status == "UNVISITED") {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.text_black
                        )
                    )
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context, R.color.status_black
                        )
                    )
                } else if (customer.status == "CURRENT_VISITED") {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.primary_blue
                        )
                    )
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context, R.color.status_blue
                        )
                    )
                } else if (customer.status == "VISITED") {
                    binding.tvCustomerStatus.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.text_green
                        )
                    )
                    // Replaces the text StatusUtils gave at bind with a fixed label, so this must
                    // run after that text is set.
                    binding.tvCustomerStatus.text = StringBuilder("Dikunjungi")
                    binding.ivHolderStatus.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.root.context, R.color.status_green
                        )
                    )
                }
            }
        }

        private fun setCheckInStatus(customer: Visit) {
            binding.apply {
                // okCheckInRadius has three states: true and false each show a result, null hides
                // both views.
                if (customer.okCheckInRadius == true) {
                    showCheckInStatus()
                    tvCheckInStatus.text = StringBuilder("Lokasi check-in benar")
                    ivCheckInStatus.setImageResource(R.drawable.ic_upload_state_uploaded_small)
                } else if (customer.okCheckInRadius == false) {
                    showCheckInStatus()
                    tvCheckInStatus.text = StringBuilder("Lokasi check-in salah")
                    ivCheckInStatus.setImageResource(R.drawable.ic_upload_state_failed_small)
                } else {
                    hideCheckInStatus()
                }
            }
        }

        private fun showCheckInStatus() {
            binding.apply {
                ivCheckInStatus.visibility = View.VISIBLE
                tvCheckInStatus.visibility = View.VISIBLE
            }
        }

        private fun hideCheckInStatus() {
            binding.apply {
                // INVISIBLE keeps the space of the check-in views, unlike the GONE used for the
                // mandatory tag.
                ivCheckInStatus.visibility = View.INVISIBLE
                tvCheckInStatus.visibility = View.INVISIBLE
            }
        }

        /**
         * Sets visibility both ways on every bind, so a recycled row never keeps the tag from an
         * earlier customer.
         */
        private fun showMandatoryStatus(mandatory: Boolean) {
            var visibility = View.GONE
            if (mandatory) {
                visibility = View.VISIBLE
            }
            binding.tvMandatory.visibility = visibility
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Visit> =
            object : DiffUtil.ItemCallback<Visit>() {
                override fun areItemsTheSame(
                    oldItem: Visit,
                    newItem: Visit
                ): Boolean {
                    // Items are identified by customer code alone, so two visits for the same
                    // customer count as the same item.
                    return oldItem.customer.customerCode == newItem.customer.customerCode
                }

                override fun areContentsTheSame(
                    oldItem: Visit,
                    newItem: Visit
                ): Boolean {
                    // Content equality rests on hashCode, so two Visits with the same hash are
                    // treated as unchanged and not rebound.
                    return oldItem.hashCode() == newItem.hashCode()
                }
            }
    }
}
