/*
 * Edits an existing customer taken from a visit: it rebuilds the Visit from JSON in the fragment
 * arguments, fills the form and loads channels, categories, branches, restrictions and images. The
 * inherited base class drives the screen, and the overrides here answer its requests by calling
 * EditCustomerViewModel, passing the visit activity's token where needed. onViewCreated must parse
 * the visit before initView and the other visit-based steps, because each of them treats a null
 * visit as nothing to do. On save, getCustomerData writes the form values onto the visit's own
 * customer object, and updateCustomer stores that object, its images and attachments, removes
 * deleted images and leaves the screen.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.ui.visit.model.AttachmentImageItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditCustomerFragment : Hilt_EditCustomerFragment() {

    private val viewModel: EditCustomerViewModel by viewModels()
    /**
     * Stays null until onViewCreated parses the argument; each override then falls back to doing
     * nothing, false or an empty code.
     */
    var visit: Visit? = null
    /**
     * On save, the non-null image ids of these items go to deleteFailedUploadAttachment; items
     * without an id are skipped.
     */
    internal val listDeleteImageAttachments: ArrayList<AttachmentImageItem> =
        arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // Reading the lazy delegate creates the view model before the calls below use it.
            viewModel
            getListValidationTextView()
            getNooRestrictions()
            visitActivity.preventCloseResultByBackPressed = false
            // The argument holds the Visit as JSON; if it is absent, visit stays null and the
            // visit-based steps below are skipped.
            arguments?.getString(CUSTOMER)?.let {
                visit = GsonUtils.getGsonParser().fromJson(it, Visit::class.java)
            }

            visit?.let {
                setIsDoctor(it.customer.isDoctor)
                viewModel.getImageUploadByCustomer(it.customer.customerCode)
            }

            setBtnSaveEnabledListener()
            initView()
            setAddImageListener()

            // If the activity already holds a customer, its locations replace the parsed ones;
            // otherwise the parsed customer is registered with the activity.
            if (visitActivity.viewModel.customer != null) {
                val customer = visit?.customer
                if (customer != null) {
                    customer.locations = visitActivity.viewModel.customer!!.locations
                }
            } else {
                visit?.let { visit ->
                    visitActivity.viewModel.addCustomer(
                        visit.customer
                    )
                }
            }
            getEmployeeBranches()
            getChannel()
            getCategory()

            setValidation()
            subscribeToObserver()

        }
    }

    override suspend fun callNooRestrictionFromViewModel(): Flow<Resource<List<NooRestrictionDomain>>> {
        return viewModel.getNooRestrictionUseCase(visitActivity.token)
    }

    override suspend fun getAttachmentFields() {
        // Each Success emission appends to listRestrictions, then revalidates and builds the
        // attachment views, with handleOldAttachment as the callback, before images are loaded
        // into those views.
        viewModel.getAttachmentFields(visitActivity.token).collect {
            if (it is Resource.Success) {
                it.data?.let { nooRestriction ->
                    listRestrictions.addAll(nooRestriction)
                    setValidation()
                    setAttachmentView {
                        handleOldAttachment()
                    }

                    visit?.let { visit ->
                        getImage(visit)
                    }
                }
            }
        }
    }

    /**
     * The restriction argument is not read; four fields are checked by key, and the address comes
     * from visit.location rather than the address edit field.
     */
    override fun initialValidation(restriction: NooRestrictionDomain) {
        visit?.let { visit ->
            with(binding) {
                checkValidation("phone", edContactValue.text?.toString())
                checkValidation("email", edEmailValue.text?.toString())
                checkValidation("address", visit.location?.address)
                checkValidation("pic", edPicValue.text?.toString())
            }
        }
    }

    /**
     * Stored attachment labels that match no attachment restriction get a layout of their own.
     * Example: old labels KTP and NPWP, with only a "ktp" restriction, give one extra layout for
     * NPWP, with index 1.
     */
    fun handleOldAttachment() {
        // mapNotNull drops null labels, so the indexes used below count only the labels that
        // remain.
        val oldAttachment = visit?.customer?.attachment?.mapNotNull { it.label } ?: arrayListOf()
        // Sorting by sequence means firstOrNull returns the lowest-sequence match; the match
        // ignores letter case.
        val newAttachment = listRestrictions.filter { it.attachment }.sortedBy { it.sequence }

        if (oldAttachment.isNotEmpty()) {
            oldAttachment.forEachIndexed { index, nooRestriction ->
                val nooCheck = newAttachment.firstOrNull {
                    it.field.lowercase() == nooRestriction.lowercase()
                }

                // Old attachment labels without a matching restriction still get their own layout
                if (nooCheck == null) {
                    val attachmentField = NooRestrictionDomain(
                        0L,
                        nooRestriction,
                        nooRestriction,
                        true,
                        false,
                        index
                    )

                    createAttachmentLayout(attachmentField)
                }
            }
        }
    }

    override suspend fun getChannelFromViewModel(): Flow<Resource<List<ChannelDomain>>> {
        return viewModel.getAllChannel()
    }

    override suspend fun getCategoryFromViewModel(): Flow<Resource<List<CustomerCategoryDomain>>> {
        return viewModel.getAllCategory()
    }

    /**
     * Returns true only when the visit has a customer whose categoryId equals the given category's
     * id.
     */
    override fun isSelectedCategorySameAsCurrentCategory(categoryDomain: CustomerCategoryDomain): Boolean {
        this.visit?.customer?.let {
            if (categoryDomain.customerCategoryId == it.categoryId) {
                return true
            }
            return false
        } ?: kotlin.run {
            return false
        }
    }

    override suspend fun getEmployeeBranchesFromViewModel(): List<EmployeeBranchDomain> {
        return viewModel.getEmployeeBranches()
    }

    /**
     * Both lists are cleared first because initView and getAttachmentFields both call this, which
     * would otherwise add the same images twice.
     */
    fun getImage(visit: Visit) {
        listImages.clear()
        listImageAttachments.clear()
        if (visit.customer.images.isNotEmpty() || visit.customer.attachment.isNotEmpty()) {
            // Images with a null or blank label count as plain photos; labelled items are shown
            // through the attachment layouts instead.
            val images = visit.customer.images.filter { it.label.isNullOrBlank() }
            listImages.addAll(images)

            val attachment = visit.customer.attachment
            listImageAttachments.addAll(attachment.map { AttachmentImageItem(it.label!!, it) })
            editCustomerAdapter.setListImage(images)

            // Each attachment goes to the first attachment layout whose field equals its label,
            // ignoring case; a label with no matching layout is skipped.
            attachment.forEach {
                val attachmentItem =
                    listAttachmentColumn.filter { layout -> layout.field.equals(it.label, ignoreCase = true) }
                if (attachmentItem.isNotEmpty()) {
                    setAttachmentImageToAdapter(
                        attachmentItem[0].layout.rvImage.adapter as EditCustomerAdapter?,
                        it.label!!
                    )
                }
            }
        }
    }

    override fun initView() {
        this.visit?.let { visit ->
            val binding = this.binding
            binding.apply {
                tvTitle.text = StringBuilder("Ubah Info Pelanggan")
                tvCodeValue.text = visit.customer.customerCode
                edNameValue.setText(visit.customer.name)
                edContactValue.setText(visit.customer.phone)
                edEmailValue.setText(visit.customer.email)
                edPicValue.setText(visit.customer.pic)

                // The address is filled only from the first location, and only for customers who
                // are not doctors.
                if (visit.customer.locations.isNotEmpty() && !visit.customer.isDoctor) {
                    edAddressValue.setText(visit.customer.locations[0].address)

                }
            }

            // Runs after the fields are set, then the images are loaded.
            super.initView()
            getImage(visit = visit)
        }
    }


    override fun nextStepAfterGetDataFromForm() {
        updateCustomer()
    }

    override fun isLocationEmpty(): Boolean {
        val location = visit?.customer?.locations
        // A missing customer, a missing location list or an empty one all count as empty.
        return if (location == null || location.isEmpty()) true else false
    }

    override fun getCustomerCode(): String {
        // Gives an empty string when there is no visit.
        return this.visit?.customer?.customerCode ?: ""
    }

    override fun getCustomerData(
        name: String,
        contact: String,
        email: String,
        pic: String?,
        channelId: Long?,
        categoryId: Long?
    ) {
        // Writes into the same customer object that visit holds, so updateCustomer stores these
        // values. A blank pic is stored as null, and isDoctor is true only when the observed value
        // is exactly true.
        this.visit?.customer?.apply {
            this.name = name
            this.phone = contact
            this.email = email
            this.channelId = channelId
            this.categoryId = categoryId
            this.images = listImages
            this.isSynchronize = false
            this.attachment = listImageAttachments.map { it.image }
            this.pic = if (pic.isNullOrBlank()) null else pic
            this.isDoctor = this@EditCustomerFragment.isDoctor.value == true
        }
    }

    private fun updateCustomer() {
        // Runs on the main thread inside the view lifecycle scope. Steps run in order: update the
        // customer, insert images, insert each attachment, delete removed images, then go back.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The local copy allows a smart cast. Without a visit, the screen simply closes.
            val visit = visit
            if (visit == null) {
                visitActivity.onBackPressed()
                return@launch
            }
            viewModel.updateCustomer(
                customer = visit.customer
            )

            viewModel.insertImage(visit.customer.images)
            visit.customer.attachment.forEach { viewModel.insertAttachment(it) }
            deleteFailedUploadImage(visit)
            visitActivity.onBackPressed()
        }
    }

    /**
     * Collects the non-null ids of removed images and attachments and calls delete only when at
     * least one id exists. Example: ids 5, null and 7 give [5, 7].
     */
    private suspend fun deleteFailedUploadImage(visit: Visit) {
        if (listDeleteImages.isNotEmpty()) {
            val listImageIds = arrayListOf<Long>()
            listDeleteImages.forEach { image ->
                image.imageId?.let { imageId ->
                    listImageIds.add(imageId)
                }
            }

            if(listImageIds.isNotEmpty()){
                viewModel.deleteFailedUploadImage(listImageIds, true, visit.customer.customerCode)
            }
        }

        if (listDeleteImageAttachments.isNotEmpty()) {
            val listImageIds: ArrayList<Long> = arrayListOf()
            listDeleteImageAttachments.forEach {
                val imageId = it.image.imageId
                if (imageId != null) {
                    listImageIds.add(imageId)
                }
            }

            if(listImageIds.isNotEmpty()){
                viewModel.deleteFailedUploadAttachment(listImageIds, true, visit.customer.customerCode)
            }
        }
    }


    companion object {
        /**
         * CUSTOMER is the argument key read in onViewCreated.
         */
        const val ENABLE: Boolean = true
        const val DISABLE: Boolean = false
        const val CUSTOMER: String = "customer"
    }

}
