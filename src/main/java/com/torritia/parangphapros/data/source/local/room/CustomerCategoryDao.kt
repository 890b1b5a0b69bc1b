package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torritia.parangphapros.data.source.local.entitiy.CustomerCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(customerCategory: CustomerCategoryEntity)

    /**
     * Emits null when no row matches. The key column is customerCategoryId.
     */
    @Query("SELECT * FROM customer_category WHERE customerCategoryId=:customerCategoryId")
    fun getCustomerCategoryById(customerCategoryId: Long): Flow<CustomerCategoryEntity>

    /**
     * The list is sorted by name, not by id.
     */
    @Query("SELECT * FROM customer_category order by name")
    fun getAllCustomerCategory(): Flow<List<CustomerCategoryEntity>>

    /**
     * This clears the whole table; there is no per-row delete.
     */
    @Query("DELETE FROM customer_category")
    fun delete()
}
