/*
 * Wraps the product DAO for injection. Reads are plain calls that return the DAO's result as it
 * comes. Writes and the full delete are suspend functions, so they must be called from a
 * coroutine.
 */
package com.torritia.parangphapros.data.source.local.datasource

import com.torritia.parangphapros.data.source.local.entitiy.ProductEntity
import com.torritia.parangphapros.data.source.local.room.ProductDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalProductDataSource @Inject constructor(
    private val productDao: ProductDao,
) {

    fun getProduct() = productDao.getProduct()

    fun getProductById(id: Long) = productDao.getProductById(id)

    fun getProductExcludeByIds(ids: List<Long>) = productDao.getProductExcludeByIds(ids)

    suspend fun insertProduct(product: ProductEntity) {
        productDao.insert(product)
    }

    /**
     * The named argument binds this call to the DAO insert whose parameter is named products, not
     * to the single-entity insert used above.
     */
    suspend fun insertProducts(products: List<ProductEntity>) {
        productDao.insert(products = products)
    }

    suspend fun updateProduct(product: ProductEntity) {
        productDao.update(product)
    }

    suspend fun deleteAllProducts() {
        productDao.deleteAllProducts()
    }

}
