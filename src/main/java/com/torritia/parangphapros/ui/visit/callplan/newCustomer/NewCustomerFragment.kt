/*
 * Drives the form for registering a new customer during a visit. onViewCreated makes a customer
 * code once, then starts loading restrictions, attachment fields, branches, channels and
 * categories from the fragment's view model, and sets up validation. When the form is submitted,
 * getCustomerData builds a Customer and stores it in the activity's view model, and
 * nextStepAfterGetDataFromForm then runs setVisitLocation. setVisitLocation builds a Visit for
 * today, saves the customer and its images, and opens the location step. The locations list and
 * the activity's cached customer are shared with GetAttachmentFieldsCollector, which refills the
 * form from that cache.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerAdapter
import com.torritia.parangphapros.ui.visit.model.AttachmentImageItem
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewCustomerFragment : Hilt_NewCustomerFragment() {

    private val viewModel: NewCustomerViewModel by viewModels()

    /**
     * Set once in onViewCreated and kept while this fragment instance lives. getCustomerCode and
     * getCustomerData read it with !!, so they must run only after onViewCreated.
     */
    private var generatedCode: String? = null
    private var customer: Customer? = null
    /**
     * Stays true until onDialogActionNegative runs, so until then every back press opens the
     * dialog.
     */
    private var shouldInterceptBackPress = true

    companion object {
        const val ENABLE = true
        const val DISABLE = false

        const val IS_DOCTOR_KEY = "IS_DOCTOR_KEY"
    }

    /**
     * Shared with GetAttachmentFieldsCollector, which refills it from the cached customer. Only
     * its first entry is used for address validation, and getCustomerData copies it into the
     * Customer.
     */
    val locations = ArrayList<LocationDomain>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an activity, visitActivity and its view model can't be reached, so setup is
        // skipped.
        if (activity == null) return
        isNameValid = false
        // Create the view model before the rest of the setup
        viewModel

        arguments?.apply {
            val isDoctor = getBoolean(IS_DOCTOR_KEY)
            setIsDoctor(isDoctor)
        }

        getListValidationTextView()

        // The guard keeps the code unchanged when the view is rebuilt for the same fragment
        // instance.
        if (generatedCode == null) {
            generatedCode = generateCode()
        }
        getNooRestrictions()
        setBtnSaveEnabledListener()
        initView()
        setAddImageListener()
        getEmployeeBranches()
        getChannel()
        getCategory()
        setValidation()
        subscribeToObserver()
    }

    override fun resetCurrLocation() {
        // The local list and the cached customer's locations are cleared together, so restoring
        // from the cache cannot bring back the removed location.
        locations.clear()
        visitActivity.viewModel.customer?.locations = emptyList()
    }

    override suspend fun callNooRestrictionFromViewModel(): Flow<Resource<List<NooRestrictionDomain>>> {
        return viewModel.getNooRestriction(visitActivity.token)
    }

    override suspend fun getAttachmentFields() {
        viewModel.getAttachmentFields(visitActivity.token).collect(GetAttachmentFieldsCollector(this))
    }

    override fun initialValidation(restriction: NooRestrictionDomain) {
        // Only the first location's address is checked; with no locations the address is validated
        // as null.
        val locationData = if (locations.isNotEmpty()) {
            locations[0]
        } else {
            null
        }

        checkValidation("phone", binding.edContactValue.text?.toString())
        checkValidation("email", binding.edEmailValue.text?.toString())
        checkValidation("address", locationData?.address)
        checkValidation("pic", binding.edPicValue.text?.toString())
    }

    override fun initView() {
        binding.tvTitle.text = buildString { append("Pelanggan Baru") }
        binding.tvCodeValue.text = generatedCode

        super.initView()

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. When it
        // stops intercepting, it disables itself before calling onBackPressed, so the dispatcher
        // does not pass the press back to this callback again.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (shouldInterceptBackPress) {
                    openDialog()
                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun nextStepAfterGetDataFromForm() {
        setVisitLocation()
    }

    fun setCacheDataToView(customer: Customer) {
        binding.tvCodeValue.text = customer.customerCode
        binding.edNameValue.setText(customer.name)
        binding.edContactValue.setText(customer.phone)
        binding.edEmailValue.setText(customer.email)
        binding.edPicValue.setText(customer.pic)

        // Doctors never get the address field filled from the cache.
        if (customer.locations.isNotEmpty() && !customer.isDoctor) {
            binding.edAddressValue.setText(customer.locations[0].address)
        }

        getImage(customer)
    }

    private fun getImage(customer: Customer) {
        listImages.clear()
        listImageAttachments.clear()

        if (customer.images.isNotEmpty()) {
            // Images with a null or blank label are customer photos, and labelled ones are
            // attachments; for labels [null, "A"], one image goes to each list.
            val (customerPhoto, attachment) = customer.images.partition { it.label.isNullOrBlank() }

            listImages.addAll(customerPhoto)

            listImageAttachments.addAll(
                attachment
                    .map {
                        // The partition makes label non-null here.
                        AttachmentImageItem(it.label!!, it)
                    }
            )

            editCustomerAdapter.setListImage(customerPhoto)

            attachment.forEach { image ->
                val attachmentColumn = listAttachmentColumn.find { it.field == image.label }
                if (attachmentColumn != null) {
                    setAttachmentImageToAdapter(
                        attachmentColumn.layout.rvImage.adapter as EditCustomerAdapter,
                        image.label!!
                    )
                }
            }
        }
    }

    override fun isLocationEmpty(): Boolean {
        return locations.isEmpty()
    }

    override fun getCustomerData(
        name: String,
        contact: String,
        email: String,
        pic: String?,
        channelId: Long?,
        categoryId: Long?
    ) {
        // Attachment images are merged into listImages, so the Customer carries photos and
        // attachments in one list.
        listImages.addAll(listImageAttachments.map { it.image })

        customer = Customer(
            customerId = 0,
            employeeId = visitActivity.employeeId,
            customerCode = generatedCode!!,
            name = name,
            images = DeepCopyUtils.deepCopyImagesUploadDomains(listImages),
            phone = contact,
            channelId = channelId,
            categoryId = categoryId,
            email = email,
            lastVisitTime = null,
            isSynchronize = false,
            errorMsg = "",
            active = true,
            orderLimit = null,
            isNoo = true,
            pic = pic.takeIf { !it.isNullOrBlank() },
            locations = ArrayList(locations),
            isDoctor = isDoctor.value == true,
            mandatory = false,
        )
        // setVisitLocation later reads this cached customer with !!, so this must run first.
        visitActivity.viewModel.addCustomer(customer!!)
    }

    override fun clearChannelCacheData() {
        lastActiveSpinnerChannel = null
        listChannelSpinner.clear()
        listChannelSpinnerLayout.clear()
        listChannelPerLevel.clear()
        listChannelParent.clear()
        listSelectedChannelHierarchy.clear()
    }

    private fun setVisitLocation() {
        // Today's date is taken in the device's time zone and formatted as year-month-day for the
        // visit plan date.
        val currDate = DateUtils.currentDateTime
            .withZoneSameInstant(ZoneId.systemDefault())
        val visitPlanDate = currDate.toString("yyyy-MM-dd")

        val visit = Visit(
            arrayListOf(),
            0L,
            visitActivity.employeeId,
            null,
            visitPlanDate,
            visitActivity.viewModel.customer!!,
            "UNVISITED",
            null,
            null,
            "NOO",
            false,
            "",
            null,
            null,
            null,
            emptyList(),
            null,
            null,
            false,
            emptyList()
        )
        // The visit is passed to the next screen as JSON under the key "VISIT".
        val visitJson = GsonUtils.gsonParser.toJson(visit)

        val bundle = Bundle().apply {
            putString("VISIT", visitJson)
        }

        val finalCustomer = visitActivity.viewModel.customer

        if (finalCustomer != null) {
            // Tied to the view's lifecycle: if the view is destroyed before this finishes, the
            // saves and the navigation are cancelled.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                viewModel.addCustomer(finalCustomer)
                if (finalCustomer.images.isNotEmpty()) {

                    finalCustomer.images.forEach { image ->
                        viewModel.insertImage(image)
                    }
                    visitActivity.toChangeLocationBottomSheetAddCallPlanFragment(bundle)
                } else {
                    visitActivity.toChangeLocationBottomSheetAddCallPlanFragment(bundle)
                }
            }
        }
    }

    private fun generateCode(): String {
        // The date part before "T" is split on "-" into year, month and day; faCode keeps the
        // second half of the year string. With employeeId 7, a four-character year and
        // second-of-day 3600, the result is "C-7-yyMMdd-3600", where yy is the year's last two
        // characters.
        val splittedFaCode = DateUtils.getCurrentDateTimeAsString().split("T")[0].split("-")
        val faCode = splittedFaCode[0].substring(splittedFaCode[0].length / 2, splittedFaCode[0].length)
        return "C-" + visitActivity.employeeId + "-" + faCode + splittedFaCode[1] + splittedFaCode[2] + "-" + DateUtils.getCurrentSecondOfDay().toString()
    }

    override fun getCustomerCode(): String {
        return generatedCode!!
    }

    override fun onDialogActionNegative() {
        // After this, the next back press is not intercepted, and the cached customer is dropped
        // so it isn't restored later.
        shouldInterceptBackPress = false
        visitActivity.viewModel.customer = null
    }

    override suspend fun getChannelFromViewModel(): Flow<Resource<List<ChannelDomain>>> {
        return viewModel.getAllChannel()
    }

    override suspend fun getCategoryFromViewModel(): Flow<Resource<List<CustomerCategoryDomain>>> {
        return viewModel.getAllCategory()
    }

    override fun isSelectedCategorySameAsCurrentCategory(categoryDomain: CustomerCategoryDomain): Boolean {
        // True only when a cached customer exists and its categoryId equals the selected
        // category's id.
        if (visitActivity.viewModel.customer != null && categoryDomain.customerCategoryId == visitActivity.viewModel.customer!!.categoryId) return true
        return false
    }

    override suspend fun getEmployeeBranchesFromViewModel(): List<EmployeeBranchDomain> {
        return viewModel.getEmployeeBranches()
    }
}
