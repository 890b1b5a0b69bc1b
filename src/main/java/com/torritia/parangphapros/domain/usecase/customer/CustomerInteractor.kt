/*
 * Gives callers customer reads and writes by forwarding every call, with the same arguments, to
 * the injected customer repository. It adds no logic, caching or error handling of its own. Only
 * getCustomer wraps its results in Resource; the other reads emit plain customers or lists.
 */
package com.torritia.parangphapros.domain.usecase.customer

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.repository.ICustomerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CustomerInteractor @Inject constructor(
    private val customerRepository: ICustomerRepository
) : CustomerUseCase {
    override suspend fun getCustomersByEmployeeId(employeeId: Long): Flow<List<Customer>> {
        return customerRepository.getCustomersByEmployeeId(employeeId)
    }

    /**
     * Returning Flow<Customer> where the interface declares Flow<Customer?> compiles because Flow
     * is covariant in its element type. Callers going through CustomerUseCase must still handle
     * null.
     */
    override suspend fun getCustomerByCustomerCode(customerCode: String): Flow<Customer> {
        return customerRepository.getCustomerByCustomerCode(customerCode)
    }

    override suspend fun getCustomers(): Flow<List<Customer>> {
        return customerRepository.getCustomers()
    }

    /**
     * Returns the repository's Unit result directly, so any failure thrown there reaches the
     * caller.
     */
    override suspend fun updateCustomer(customer: Customer) {
        return customerRepository.updateCustomer(customer)
    }

    override suspend fun addCustomer(customer: Customer) {
        return customerRepository.addCustomer(customer)
    }

    /**
     * isSynchronize takes its false default from CustomerUseCase when callers leave it out.
     */
    override suspend fun getCustomer(
        token: String,
        employeeId: Long,
        isSynchronize: Boolean
    ): Flow<Resource<List<Customer>>> {
        return customerRepository.getCustomer(token, employeeId, isSynchronize)
    }

    /**
     * Unlike the reads above, this suspends and gives back a finished list instead of a Flow.
     */
    override suspend fun getCanCreateExtraCallCustomer(
        todayDate: String,
        employeeId: Long
    ): List<Customer> {
        return customerRepository.getCanCreateExtraCallCustomer(todayDate, employeeId)
    }

    override suspend fun updateCustomerLocationCrossRef(customer: Customer) {
        return customerRepository.updateCustomerLocationCrossRef(customer)
    }
}
