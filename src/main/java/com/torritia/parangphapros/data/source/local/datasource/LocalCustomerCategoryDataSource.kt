/*
 * Gives read, insert and delete access to customer categories by delegating each call to the
 * category DAO.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.CustomerCategoryEntity
import com.torritia.parangphapros.data.source.local.room.CustomerCategoryDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LocalCustomerCategoryDataSource @Inject constructor(
    private val customerCategoryDao: CustomerCategoryDao,
) {

    fun getAllCustomerCategory(): Flow<List<CustomerCategoryEntity>> {
        return customerCategoryDao.getAllCustomerCategory()
    }

    /**
     * Lookups go by numeric id, and the Flow element is non-null, unlike the nullable customer
     * lookup in LocalCustomerDataSource.
     */
    fun getCustomerCategoryById(customerCategoryId: Long): Flow<CustomerCategoryEntity> {
        return customerCategoryDao.getCustomerCategoryById(customerCategoryId)
    }

    /**
     * This is not suspending, so the delete runs on the caller's thread. The DAO decides which
     * rows it removes.
     */
    fun delete() =
        customerCategoryDao.delete()

    suspend fun insert(category: CustomerCategoryEntity) {
        customerCategoryDao.insert(category)
    }
}
