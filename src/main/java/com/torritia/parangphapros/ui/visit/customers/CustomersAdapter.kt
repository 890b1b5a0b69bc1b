/*
 * Shows the customers of a visit plan as RecyclerView rows, each with name, code, distance, visit
 * label and photo. Lists given to visitExistingCustomers go through an AsyncListDiffer, which
 * pushes row changes to this adapter, and the item count and binding both read the differ's
 * current list. Each ViewHolder fills its row from one VisitExistingCustomer and loads the first
 * customer image with a Glide manager made from the fragment. setToken and setOnClickListener only
 * store state that is read later, so set the token before rows bind if server images need it.
 */
package com.torritia.parangphapros.ui.visit.customers

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.signature.ObjectKey
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.ItemCustomerBinding
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.ui.visit.callplan.existingCustomer.VisitExistingCustomer
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils

/**
 * lastUpdate is used only as the Glide cache signature for server images, so a new value makes
 * those images reload instead of coming from cache.
 */
class CustomersAdapter(
    fragment: Fragment,
    private val lastUpdate: String,
) : RecyclerView.Adapter<CustomersAdapter.ViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * applies, and while it is null taps do nothing.
     */
    private var onClickListener: OnCustomerClickListener? = null
    private var token: String? = null
    private val diffCallback = object : DiffUtil.ItemCallback<VisitExistingCustomer>() {
        override fun areItemsTheSame(
            oldItem: VisitExistingCustomer,
            newItem: VisitExistingCustomer
        ): Boolean {
            // Rows are matched by customer id, so a changed visit for the same customer updates
            // that row in place instead of removing and reinserting it.
            return oldItem.customer.customerId == newItem.customer.customerId
        }

        override fun areContentsTheSame(
            oldItem: VisitExistingCustomer,
            newItem: VisitExistingCustomer
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * Computes the diff off the main thread, then sends the insert, remove, move and change calls
     * to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    private var glide: RequestManager = GlideUtils.provideGlideInstance(fragment)

    /**
     * Right after a set, the getter can still return the previous list until the diff finishes,
     * and when lists arrive quickly only the last one is applied.
     */
    var visitExistingCustomers: List<VisitExistingCustomer>
        get() = differ.currentList
        set(value) {
            differ.submitList(value)
        }

    fun setOnClickListener(
        onClickListener: OnCustomerClickListener
    ) {
        this.onClickListener = onClickListener
    }

    fun setToken(token: String) {
        this.token = token
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCustomerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customer = visitExistingCustomers[position]
        holder.bind(customer)
        holder.itemView.setOnClickListener {
            onClickListener?.onClick(customer)
        }
    }

    override fun getItemCount(): Int {
        return visitExistingCustomers.size
    }

    inner class ViewHolder(private val binding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceAsColor")
        fun bind(item: VisitExistingCustomer) {

            binding.tvCustomerName.text = item.customer.name
            binding.tvCustomerCode.text = item.customer.customerCode

            if (item.customer.distance != null){
                // Distances over 1000 are shown in km, so 2500 becomes 2.50 km, while exactly 1000
                // stays 1000.00 m.
                val customerDistanceText = when {
                    item.customer.distance!! > 1000 -> StringBuilder("${String.format("%.2f", item.customer.distance!! / 1000)} km")
                    else -> StringBuilder("${String.format("%.2f", item.customer.distance)} m")
                }

                binding.tvCustomerDistanceValue.text = customerDistanceText
                binding.tvCustomerDistanceValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#828282")))
            }else{
                // A null distance shows a fixed notice in a different text colour instead of a
                // number.
                binding.tvCustomerDistanceValue.text = StringBuilder("Lokasi tidak terdeteksi")
                binding.tvCustomerDistanceValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#F4364E")))
            }

            if (item.visit == null){
                // Both labels are hidden for a customer with no visit.
                binding.tvVisitType.visibility = View.GONE
                binding.tvIsVisited.visibility = View.GONE
            }else{
                // A visit with status CURRENT_VISITED shows only the visited mark, and any other
                // status shows only the visit type label.
                if (item.visit?.status == "CURRENT_VISITED"){
                    binding.tvIsVisited.visibility = View.VISIBLE
                    binding.tvVisitType.visibility = View.GONE

                }else{
                    // The two known types get display names, and any other type is shown as
                    // stored.
                    val status = when{
                        item.visit?.visitType == "EXTRA_CALL" -> "Extra Call"
                        item.visit?.visitType == "SCHEDULED" -> "Callplan"
                        else -> item.visit?.visitType
                    }
                    binding.tvVisitType.text = status
                    // The visited mark is hidden here and when the visit is null, so a
                    // recycled row cannot keep it.
                    binding.tvIsVisited.visibility = View.GONE
                    binding.tvVisitType.visibility = View.VISIBLE
                }
            }

            showImage(item.customer, binding)
        }

        private fun showImage(customer: Customer, binding: ItemCustomerBinding) {
            val images = customer.images

            if (images.isNotEmpty()) {
                val firstImage = images[0]
                val imageUri = firstImage.uri

                // A URI containing "api" is treated as a server path: BASE_URL is put in front,
                // and the request is built with the token, or with an empty string if none was
                // set.
                if (imageUri.contains("api")) {
                    val imageUrl = ImageUtils.BASE_URL.plus(imageUri)
                    val glideUrl = GlideUrlUtils.createGlideUrl(imageUrl, token ?: "")
                    glide.load(glideUrl)
                        .centerCrop()
                        .signature(ObjectKey(lastUpdate))
                        .into(binding.ivCustomer)
                } else {
                    // Other URIs are loaded as they are, with neither the token nor the lastUpdate
                    // signature.
                    glide.load(imageUri)
                        .centerCrop()
                        .into(binding.ivCustomer)
                }
            } else {
                // Calling into on the view still replaces any earlier request for it, so a
                // recycled row does not keep loading the previous customer's photo.
                glide.load("")
                    .centerCrop()
                    .into(binding.ivCustomer)
            }
        }

    }
}
