/*
 * Declares the customer operations of the domain layer: Flow-based reads, suspend writes and one
 * direct list query.
 */
package com.torritia.parangphapros.domain.usecase.customer

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import kotlinx.coroutines.flow.Flow

interface CustomerUseCase {
    suspend fun getCustomersByEmployeeId(employeeId: Long): Flow<List<Customer>>
    /**
     * The nullable element type lets implementations emit null when no customer has the given
     * code.
     */
    suspend fun getCustomerByCustomerCode(
        customerCode: String
    ): Flow<Customer?>
    suspend fun getCustomers(): Flow<List<Customer>>
    suspend fun updateCustomer(customer: Customer)
    suspend fun addCustomer(customer: Customer)
    /**
     * If isSynchronize is left out, false is passed.
     */
    suspend fun getCustomer(
        token: String,
        employeeId: Long,
        isSynchronize: Boolean = false
    ): Flow<Resource<List<Customer>>>

    /**
     * Gives back a plain list once the call finishes, not a stream of later updates.
     */
    suspend fun getCanCreateExtraCallCustomer(todayDate: String, employeeId: Long): List<Customer>
    suspend fun updateCustomerLocationCrossRef(customer: Customer)
}
