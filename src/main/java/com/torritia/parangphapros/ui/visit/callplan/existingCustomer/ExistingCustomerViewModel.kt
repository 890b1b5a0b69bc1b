/*
 * Passes customer, visit and image lookups straight to their use cases and keeps no state of its
 * own. The customer and visit calls are suspend functions and must be called from a coroutine; the
 * image lookup is not.
 */
package com.torritia.parangphapros.ui.visit.callplan.existingCustomer

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase
import com.torritia.parangphapros.domain.usecase.image.ImageUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString
import java.time.ZoneId
import javax.inject.Inject

class ExistingCustomerViewModel @Inject constructor(
    private val customerUseCase: CustomerUseCase,
    private val visitUseCase: VisitUseCase,
    private val imageUseCase: ImageUseCase
) : ViewModel() {

    /**
     * Today's date is taken in the device's time zone and formatted as yyyy-MM-dd, so the day
     * boundary follows the device zone rather than the zone of DateUtils' date-time.
     */
    suspend fun getCustomersByEmployeeId(employeeId: Long) =
        customerUseCase.getCanCreateExtraCallCustomer(
            DateUtils.getCurrentDateTime()
                .withZoneSameInstant(ZoneId.systemDefault())
                .toString("yyyy-MM-dd"),
            employeeId
        )

    suspend fun getCustomerByCustomerCode(customerCode: String) =
        customerUseCase.getCustomerByCustomerCode(customerCode)

    suspend fun getVisits(employeeId: Long) =
        visitUseCase.getVisits(employeeId)

    fun getImagesByCustomerCode(customerCode: String) =
        imageUseCase.getImageUploadByCustomer(customerCode)
}
