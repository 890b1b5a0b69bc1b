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
     * Emits null when no row matches. The key column is customer_type_id, not an id column.
     */
    @Query("SELECT * FROM customer_category WHERE customer_type_id=:customerCategoryId")
    fun getCustomerCategoryById(customerCategoryId: Long): Flow<CustomerCategoryEntity>

    /**
     * The list is sorted by code text, not by id.
     */
    @Query("SELECT * FROM customer_category order by customer_type_code")
    fun getAllCustomerCategory(): Flow<List<CustomerCategoryEntity>>

    /**
     * This clears the whole table; there is no per-row delete.
     */
    @Query("DELETE FROM customer_category")
    fun delete()
}
