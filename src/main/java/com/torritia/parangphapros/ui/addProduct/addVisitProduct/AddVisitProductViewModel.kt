/*
 * Loads the products not yet attached to a visit and appends a chosen product to that visit.
 * getProductsNotInVisit must run first: it caches the visit that addProductToVisit extends and
 * feeds the products LiveData that filterProduct searches, via a buffered channel.
 */
package com.torritia.parangphapros.ui.addProduct.addVisitProduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.utils.ProductUploadStatus
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.product.ProductUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class AddVisitProductViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val productUseCase: ProductUseCase
) : ViewModel() {
    private val _products = Channel<List<ProductDomain>>(Channel.BUFFERED)
    val products: LiveData<List<ProductDomain>> = _products.receiveAsFlow().asLiveData()

    /**
     * Set only by getProductsNotInVisit; while null, addProductToVisit does nothing.
     */
    var visit: Visit? = null

    fun getProductsNotInVisit(visitId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            visitUseCase.getVisitById(visitId)
                .transformLatest {
                    visit = it
                    // A missing visit or product list yields an empty id list.
                    val productIds = it?.products?.map { product -> product.productId } ?: listOf()
                    emitAll(productUseCase.getProductExcludeByIds(productIds))
                }
                .collect { finalProduct -> _products.send(finalProduct) }
        }

    }

    suspend fun addProductToVisit(product: ProductDomain) {
        val productsInVisit = arrayListOf<ProductDomain>().apply {
            addAll(visit?.products ?: listOf())
        }

        // apply changes the caller's product object itself, marking it created and unsynchronized
        // before it is stored.
        val p = product.apply {
            uploadStatus = ProductUploadStatus.CREATED
            isSynchronized = false
        }

        productsInVisit += listOf(p)

        visit?.let { visitUseCase.updateVisitProducts(it.visitId, productsInVisit) }
    }

    fun filterProduct(keyword: String): List<ProductDomain> {
        // Searches only the latest value delivered to products, and is empty before any delivery.
        // Names are trimmed and lowercased, so " Soap " matches "oa".
        return (products.value ?: listOf()).filter {
            it.name.trim().lowercase().contains(keyword)
        }
    }



}
