/*
 * Backs the new-customer form by passing lookup requests (channels, customer categories,
 * restrictions and attachment fields) straight through to the injected use cases. It also writes
 * the new customer and its images, and reads the current user's branches. The ViewModel keeps no
 * state of its own beyond those use cases. The write calls and the branch read switch to
 * Dispatchers.IO themselves, so callers can invoke them from any coroutine.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class NewCustomerViewModel
    @Inject
    constructor(
        private val applicationSettingsUseCase: ApplicationSettingsUseCase,
        private val channelUseCase: ChannelUseCase,
        private val customerCategoryUseCase: CustomerCategoryUseCase,
        private val customerUseCase: CustomerUseCase,
        private val imageUseCase: ImageUseCase,
        private val userUseCase: UserUseCase,
    ) : ViewModel() {
        suspend fun getAllChannel() = channelUseCase.getAllChannel()

        suspend fun getAllCategory() = customerCategoryUseCase.getAllCustomerCategory()

        // Returns the use case's flow unchanged, and isForceRefresh defaults to false. Callers
        // collect it and must handle each Resource state it emits.
        suspend fun getNooRestriction(
            token: String,
            isForceRefresh: Boolean = false,
        ): Flow<Resource<List<NooRestrictionDomain>>> = applicationSettingsUseCase.getNooRestrictions(token, isForceRefresh)

        // Uses the same token and refresh flag as getNooRestriction and yields the same
        // NooRestrictionDomain list type, but reads the attachment-field settings instead.
        suspend fun getAttachmentFields(
            token: String,
            isForceRefresh: Boolean = false,
        ): Flow<Resource<List<NooRestrictionDomain>>> = applicationSettingsUseCase.getAttachmentFields(token, isForceRefresh)

        // Suspends until the use case finishes the insert, so a caller that saves images
        // afterwards runs after the customer write.
        suspend fun addCustomer(customer: Customer) {
            withContext(Dispatchers.IO) {
                customerUseCase.addCustomer(customer)
            }
        }

        // Each call inserts one image, so several attachments mean several calls.
        suspend fun insertImage(imagesItem: ImageDomain) {
            withContext(Dispatchers.IO) {
                imageUseCase.insert(imagesItem)
            }
        }

        // Never returns null: if there is no current user, or the user's branches are null, the
        // result is an empty list.
        suspend fun getEmployeeBranches(): List<EmployeeBranchDomain> =
            withContext(Dispatchers.IO) {
                return@withContext userUseCase.getUser()?.branches ?: emptyList()
            }
    }
