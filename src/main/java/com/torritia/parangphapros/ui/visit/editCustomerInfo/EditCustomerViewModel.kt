/*
 * Backs the edit-customer screen: it updates a customer, stores images and attachments, and passes
 * out the use cases' flows for settings, channels and categories. Suspend write methods switch to
 * the IO dispatcher and return once the use case finishes. Flow getters return the use-case flow
 * without collecting it, so nothing is fetched until the caller collects. The one piece of held
 * state is the failed-upload image list, which only getImageUploadByCustomer fills.
 */
package com.torritia.parangphapros.ui.visit.editCustomerInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.domain.usecase.applicationSettings.ApplicationSettingsUseCase
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase
import com.torritia.parangphapros.domain.usecase.image.ImageUseCase
import com.torritia.parangphapros.domain.usecase.user.UserUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class EditCustomerViewModel @Inject constructor(
    private val customerUseCase: CustomerUseCase,
    private val imageUseCase: ImageUseCase,
    private val applicationSettingsUseCase: ApplicationSettingsUseCase,
    private val channelUseCase: ChannelUseCase,
    private val customerCategoryUseCase: CustomerCategoryUseCase,
    private val userUseCase: UserUseCase
) : ViewModel() {

    /**
     * Mirrors the latest Success emission for one customer and is not merged across emissions;
     * loading or error emissions leave it unchanged.
     */
    private val listImageFailedUpload = ArrayList<ImageDomain>()


    /**
     * The caller stays suspended until the update finishes on IO, so it can safely act on the
     * saved customer afterwards.
     */
    suspend fun updateCustomer(customer: Customer) {
        withContext(Dispatchers.IO) {
            customerUseCase.updateCustomer(customer)
        }
    }

    suspend fun getNooRestrictionUseCase(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<NooRestrictionDomain>>> {
        // Returns a cold flow with force refresh off by default; the caller must collect it to get
        // any Resource states.
        return applicationSettingsUseCase.getNooRestrictions(token, isForceRefresh)
    }

    suspend fun getAttachmentFields(
        token: String,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<NooRestrictionDomain>>> {
        // Its items use the same NooRestrictionDomain type as the restriction list.
        return applicationSettingsUseCase.getAttachmentFields(token, isForceRefresh)
    }

    suspend fun getAllChannel(): Flow<Resource<List<ChannelDomain>>> {
        return channelUseCase.getAllChannel()
    }

    suspend fun getAllCategory(): Flow<Resource<List<CustomerCategoryDomain>>> {
        return customerCategoryUseCase.getAllCustomerCategory()
    }

    /**
     * Stores the whole list in one use-case call; insertAttachment below is the single-item form.
     */
    suspend fun insertImage(imagesDomain: List<ImageDomain>) {
        withContext(Dispatchers.IO) {
            imageUseCase.insert(imagesDomain)
        }
    }

    suspend fun insertAttachment(imageDomain: ImageDomain) {
        withContext(Dispatchers.IO) {
            imageUseCase.insert(imageDomain)
        }
    }

    fun getImageUploadByCustomer(
        customerCode: String
    ) {
        // Each call starts another collector in viewModelScope, which is cancelled when the
        // ViewModel is cleared, and every collector writes to the same list.
        viewModelScope.launch {
            imageUseCase.getImageUploadByCustomer(
                customerCode = customerCode
            ).collect {
                when (it) {
                    is Resource.Success -> {
                        // Clearing first replaces the old contents, so an emission of 3 images
                        // followed by one of 2 leaves 2.
                        listImageFailedUpload.clear()
                        // A Success with null data leaves the list empty.
                        it.data?.let { imageUpload ->
                            listImageFailedUpload.addAll(
                                imageUpload
                            )
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    suspend fun deleteFailedUploadImage(
        ids: List<Long>,
        isDeleted: Boolean,
        customerCode: String
    ) {
        withContext(Dispatchers.IO) {
            imageUseCase.updateAndDeleteUploadImage(ids, isDeleted, customerCode)
        }
    }

    fun deleteFailedUploadAttachment(
        ids: List<Long>,
        isDeleted: Boolean,
        customerCode: String
    ) {
        // This starts the work and returns at once, unlike deleteFailedUploadImage, so the caller
        // cannot wait for it to finish.
        viewModelScope.launch(Dispatchers.IO) {
            imageUseCase.updateAndDeleteAttachment(
                ids,
                isDeleted,
                customerCode
            )
        }
    }

    suspend fun getEmployeeBranches(): List<EmployeeBranchDomain> {
        return withContext(Dispatchers.IO) {
            // Returns an empty list when there is no user or the user has no branches.
            userUseCase.getUser()?.branches ?: emptyList()
        }
    }
}
