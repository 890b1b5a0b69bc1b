/*
 * Room access to the product table: name-sorted Flow reads, a read by id, a read excluding ids,
 * REPLACE inserts, and update and delete matched by key.
 */
package com.torritia.parangphapros.data.source.local.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torritia.parangphapros.data.source.local.entitiy.ProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductDao {
    @Query("SELECT * FROM product order by name")
    fun getProduct(): Flow<List<ProductEntity>>

    @Query("SELECT * FROM product where productId = :id")
    fun getProductById(id: Long): Flow<ProductEntity?>

    /**
     * With an empty ids list, NOT IN () is true for every row, so all products are returned,
     * sorted by name.
     */
    @Query("SELECT * FROM product WHERE productId NOT IN (:ids) order by name")
    fun getProductExcludeByIds(ids: List<Long>): Flow<List<ProductEntity>>

    @Query("DELETE FROM product")
    suspend fun deleteAllProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(products: List<ProductEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(product: ProductEntity)

    /**
     * Matches the stored row by the entity's primary key and overwrites all its columns.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(product: ProductEntity)

    /**
     * Matches the row by the entity's primary key only.
     */
    @Delete
    suspend fun delete(product: ProductEntity)
}
