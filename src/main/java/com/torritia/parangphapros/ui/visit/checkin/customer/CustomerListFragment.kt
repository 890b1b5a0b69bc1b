/*
 * Shows the customer of the current visit as a list of label/value rows, followed by attachment
 * images grouped by label. On start it asks the view model for the visit whose id the hosting
 * VisitActivity holds. A successful result is stored in visit, then the customer's channel and
 * category are fetched in turn, and each step starts the next only on a Success. The last step
 * picks doctor or outlet rows, hands them to CustomerListAdapter and rebuilds the attachment
 * sections. onViewCreated must run before onStart, since onStart reads visitActivity, which is
 * assigned there.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.CustomerType
import com.torritia.parangphapros.databinding.FragmentCustomerListBinding
import com.torritia.parangphapros.databinding.LayoutCutomerCheckinAttachmentBinding
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.model.CustomerDetailItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CustomerListFragment : Hilt_CustomerListFragment() {

    private lateinit var binding: FragmentCustomerListBinding
    private lateinit var customerListAdapter: CustomerListAdapter
    private val viewModel: CustomerListViewModel by viewModels()
    /**
     * Assigned in onViewCreated only when the fragment has an activity; the cast there throws
     * unless the host is a VisitActivity. onStart reads it for the visit id and showAttachment
     * reads it for the token.
     */
    private lateinit var visitActivity: VisitActivity
    /**
     * Holds the last visit delivered by the observer and stays null until the first Success with
     * data; getCustomerDetailData and showAttachment do nothing while it is null.
     */
    private var visit: Visit? = null
    /**
     * Copied into viewModel.date on each onStart, but only when not blank, so a blank value leaves
     * the view model's date as it was.
     */
    var date: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            visitActivity = activity as VisitActivity
            customerListAdapter = CustomerListAdapter()
            binding.rvCustomerDetail.apply {
                layoutManager = LinearLayoutManager(requireContext())
                isNestedScrollingEnabled = false
                adapter = customerListAdapter
            }
            binding.ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            // The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
            // destroyed.
            subscribeToObserver()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads the visit and rebuilds all
        // rows; when the activity has no visit id, nothing is loaded.
        visitActivity.viewModel.visitId?.let { visitId ->
            if (date.isNotBlank()) {
                viewModel.date = date
            }
            viewModel.getVisitById(visitId)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    /**
     * A customer whose isDoctor is true gets doctor rows, while false or null gets outlet rows;
     * channel and category are shown only on the doctor side.
     */
    fun getCustomerDetailData(channelDomain: ChannelDomain? = null, customerCategoryDomain: CustomerCategoryDomain? = null) {
        visit?.let {
            if (it.customer.isDoctor == true) {
                getCustomerDoctorData(channelDomain, customerCategoryDomain, it)
            } else {
                getCustomerOutletData(it)
            }
        }
    }

    /**
     * Builds eight rows in a fixed order. An empty or null phone or email shows "-", and so does a
     * missing channel or category. The practice address row has the text "-" and passes the
     * customer's locations and the visit's location id to getLocationWithCheckmark, whose result
     * becomes the row's third argument.
     */
    private fun getCustomerDoctorData(
        channelDomain: ChannelDomain? = null,
        customerCategoryDomain: CustomerCategoryDomain? = null,
        visit: Visit
    ) {
        val location = visit.location
        val customer = visit.customer
        val listDetail = arrayListOf<CustomerDetailItem>()
        with(listDetail) {
            add(
                CustomerDetailItem(
                    "Kode",
                    customer.customerCode
                )
            )
            // This branch is reached only when isDoctor is true, so the row shows the DOCTOR
            // content; the literal label is used when the fragment has no context.
            add(
                CustomerDetailItem(
                    context?.getString(R.string.is_doctor_title) ?: "Jenis",
                    if (customer.isDoctor == true) CustomerType.DOCTOR.content else CustomerType.OUTLET.content
                )
            )
            add(
                CustomerDetailItem(
                    "Nama User",
                    customer.name
                )
            )
            add(
                CustomerDetailItem(
                    "Kontak",
                    if (customer.phone.isNullOrEmpty()) "-" else customer.phone!!
                )
            )
            add(
                CustomerDetailItem(
                    "Email",
                    if (customer.email.isNullOrEmpty()) "-" else customer.email!!
                )
            )
            add(
                CustomerDetailItem(
                    context?.getString(R.string.channel) ?: "Tipe",
                    channelDomain?.name ?: "-"
                )
            )
            add(
                CustomerDetailItem(
                    context?.getString(R.string.category) ?: "Kelas",
                    customerCategoryDomain?.name ?: "-"
                )
            )
            add(
                CustomerDetailItem(
                    "Alamat Praktek",
                    "-",
                    viewModel.getLocationWithCheckmark(
                        customer.locations,
                        location?.id
                    )
                )
            )
        }
        customerListAdapter.setCustomerDetail(listDetail)
        showAttachment()
    }

    /**
     * Builds seven rows, without channel or category. The address row uses only the first
     * location's address, or "-" when the list is empty; for example, two locations show just the
     * first one.
     */
    private fun getCustomerOutletData(visit: Visit) {
        val listDetail = arrayListOf<CustomerDetailItem>()
        with(listDetail) {
            add(
                CustomerDetailItem(
                    "Kode",
                    visit.customer.customerCode
                )
            )
            add(
                CustomerDetailItem(
                    context?.getString(R.string.is_doctor_title) ?: "Jenis",
                    if (visit.customer.isDoctor == true) CustomerType.DOCTOR.content else CustomerType.OUTLET.content
                )
            )
            add(
                CustomerDetailItem(
                    "Nama Outlet",
                    visit.customer.name
                )
            )
            add(
                CustomerDetailItem(
                    resources.getString(R.string.pic),
                    if (visit.customer.pic.isNullOrEmpty()) "-" else visit.customer.pic!!
                )
            )
            add(
                CustomerDetailItem(
                    "Kontak",
                    if (visit.customer.phone.isNullOrEmpty()) "-" else visit.customer.phone!!
                )
            )
            add(
                CustomerDetailItem(
                    "Email",
                    if (visit.customer.email.isNullOrEmpty()) "-" else visit.customer.email!!
                )
            )
            add(
                CustomerDetailItem(
                    "Alamat",
                    if (visit.customer.locations.isEmpty()) "-" else visit.customer.locations[0].address
                )
            )
        }
        customerListAdapter.setCustomerDetail(listDetail)
        showAttachment()
    }

    /**
     * Clears llAttachment first, so each call rebuilds the sections rather than adding to them.
     * Labels keep their first-seen order: attachments labelled A, B, A give an A section and then
     * a B section, and the A section's horizontal list holds both A attachments.
     */
    private fun showAttachment() {
        visit?.let { visit ->
            binding.llAttachment.removeAllViews()
            // One section per distinct attachment label
            visit.customer.attachment.distinctBy { it.label }.map { it.label }
                .forEach { label ->
                    AttachmentImageAdapter(this).let { attachmentImageAdapter ->
                        attachmentImageAdapter.setToken(visitActivity.token)
                        // The section is inflated with attachToRoot false so it gets layout params
                        // from llAttachment, and is then added explicitly in also.
                        LayoutCutomerCheckinAttachmentBinding.inflate(
                            layoutInflater,
                            binding.llAttachment,
                            false
                        ).apply {
                            tvItemTitle.text = label
                            rvAttachment.layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                            rvAttachment.setHasFixedSize(true)
                            rvAttachment.adapter = attachmentImageAdapter.apply {
                                setListImage(visit.customer.attachment.filter { it.label == label })
                            }
                        }.also { layoutCutomerCheckinAttachment ->
                            binding.llAttachment.addView(layoutCutomerCheckinAttachment.root)
                        }
                    }

                }
        }
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled with the view, and switches to Main
     * before any UI work. With no channelId it goes straight to the category step with a null
     * channel.
     */
    private fun getChannel(customer: Customer) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (customer.channelId == null) {
                withContext(Dispatchers.Main) {
                    getCategory(customer, null)
                }
            } else {
                // Each Success emitted by this flow starts its own category lookup. Loading, Error
                // and other states are ignored, so a lookup that never succeeds leaves the rows
                // unbuilt.
                viewModel.getChannelById(customer.channelId!!).collect {
                    withContext(Dispatchers.Main) {
                        when (it) {

                            is Resource.Success -> {
                                getCategory(customer, it.data)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Same pattern as getChannel: a null categoryId goes straight to row building with a null
     * category, and otherwise the category is fetched first.
     */
    fun getCategory(customer: Customer, channel: ChannelDomain?) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (customer.categoryId == null) {
                withContext(Dispatchers.Main) {
                    getCustomerDetailData(channel, null)
                }
            } else {
                // Every Success from this flow rebuilds all rows and attachment sections through
                // getCustomerDetailData.
                viewModel.getCategoryById(customer.categoryId!!).collect {
                    withContext(Dispatchers.Main) {
                        when (it) {
                            is Resource.Success -> {
                                getCustomerDetailData(channel, it.data)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToObserver() {
        viewModel.visitItem.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> {

                }
                is Resource.Success -> {
                    // Only a Success carrying data stores the visit and starts the channel lookup.
                    // Loading, Error and a Success without data leave the screen unchanged.
                    it.data?.let { visit ->
                        this.visit = visit
                        getChannel(visit.customer)
                    }
                }
                is Resource.Error -> {

                }
                else -> {}
            }
        }
    }
}
