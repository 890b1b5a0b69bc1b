/*
 * Stores customers and their location links through one DAO and returns customers as
 * CustomerWithLocations values. Every write suspends, while reads come both as Flows and as plain
 * synchronous calls.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.CustomerEntity
import com.torritia.parangphapros.data.source.local.entitiy.CustomerLocationCrossRef
import com.torritia.parangphapros.data.source.local.relation.CustomerWithLocations
import com.torritia.parangphapros.data.source.local.room.CustomerDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalCustomerDataSource @Inject constructor(
    private val customerDao: CustomerDao,
) {

    suspend fun insert(customerEntity: CustomerEntity) {
        customerDao.insert(customerEntity)
    }

    suspend fun insert(customerEntities: List<CustomerEntity>) {
        customerDao.insert(customerEntities)
    }

    suspend fun update(customerEntity: CustomerEntity) {
        customerDao.update(customerEntity)
    }

    /**
     * The Flow's element is nullable, so collectors must handle null.
     */
    fun getCustomerByCustomerCodes(code: String): Flow<CustomerWithLocations?> =
        customerDao.getCustomerByCustomerCode(code)

    /**
     * This is the synchronous form of the lookup above. It neither suspends nor returns a Flow, so
     * it runs on the calling thread and returns a single result.
     */
    fun getCustomerByCustomerCodesNonFlow(code: String): CustomerWithLocations? =
        customerDao.getCustomerByCustomerCodeNonFlow(code)

    fun getCustomer(): Flow<List<CustomerWithLocations>> {
        return customerDao.getCustomers()
    }

    fun getCustomersByEmployeeId(employeeId: Long): Flow<List<CustomerWithLocations>> {
        return customerDao.getCustomersByEmployeeId(employeeId)
    }

    /**
     * It takes only an error message and no customer key, so the DAO decides which rows receive
     * it.
     */
    suspend fun updateFailedUpload(errorMsg: String) {
        customerDao.updateFailedUpload(errorMsg)
    }

    suspend fun deleteAllCustomer() = customerDao.deleteAllCustomer()

    /**
     * This is separate from insert, so saving customers does not save their location links, and
     * callers need both calls.
     */
    suspend fun insertRelation(customerLocations: List<CustomerLocationCrossRef>) =
        customerDao.insertRelation(customerLocations)

    /**
     * It returns a plain List without suspending, so it runs on the caller's thread. todayDate
     * must be in whatever string format the DAO query expects.
     */
    fun getCanCreateExtraCallCustomer(
        todayDate: String,
        employeeId: Long
    ): List<CustomerWithLocations> {
        return customerDao.getCanCreateExtraCallCustomer(todayDate, employeeId)
    }
}
