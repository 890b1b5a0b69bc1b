/*
 * Customer access: token-based fetches per employee wrapped in Resource, plain Flows for stored
 * lookups, and suspend writes for adding and updating customers.
 */
package com.torritia.parangphapros.domain.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import kotlinx.coroutines.flow.Flow

interface ICustomerRepository {

    suspend fun getCustomers(): Flow<List<Customer>>

    suspend fun getCustomer(
        token: String,
        employeeId: Long,
        isForceRefresh: Boolean = false
    ): Flow<Resource<List<Customer>>>

    /**
     * Returns a plain List rather than a Flow, selected by a date string and an employee id.
     */
    suspend fun getCanCreateExtraCallCustomer(todayDate: String, employeeId: Long): List<Customer>

    suspend fun getCustomersByEmployeeId(employeeId: Long): Flow<List<Customer>>

    suspend fun getCustomerByCustomerCode(customerCode: String): Flow<Customer>

    suspend fun addCustomer(customer: Customer)

    suspend fun updateCustomer(customer: Customer)

    suspend fun updateCustomerLocationCrossRef(customer: Customer)

}
