/*
 * Gives a screen two data sources for one employee, the employee's customers and the visits, each
 * passed straight through from its use case. Both methods are suspend functions that return a
 * Flow, so the caller needs a coroutine to get the flow and must then collect it. The view model
 * keeps no state of its own.
 */
package com.torritia.parangphapros.ui.visit.customers

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.customer.CustomerUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CustomersViewModel @Inject constructor(
    private val customerUseCase: CustomerUseCase,
    private val visitUseCase: VisitUseCase
) : ViewModel() {

    suspend fun getCustomersByEmployeeId(
        employeeId: Long
    ): Flow<List<Customer>> = customerUseCase.getCustomersByEmployeeId(
        employeeId = employeeId
    )

    suspend fun getVisits(
        employeeId: Long
    ): Flow<List<Visit>> = visitUseCase.getVisits(
        employeeId = employeeId
    )
}
