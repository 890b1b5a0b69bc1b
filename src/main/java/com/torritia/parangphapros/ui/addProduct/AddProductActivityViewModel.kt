/*
 * Holds the product list of one visit. getVisitProducts collects the visit flow from the use case
 * and sends each non-null visit's products through a buffered channel exposed as LiveData.
 * deleteProduct copies the latest LiveData value, removes the product and writes the shorter list
 * back. visitId must be set before either call.
 */
package com.torritia.parangphapros.ui.addProduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class AddProductActivityViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase
) : ViewModel() {
    var visitId: Long = 0

    private val _visitProducts: Channel<List<ProductDomain>> =
        Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each list to one collector only, and asLiveData collects while the
     * LiveData has active observers.
     */
    val visitProducts: LiveData<List<ProductDomain>> = _visitProducts.receiveAsFlow().asLiveData()

    fun getVisitProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            visitUseCase.getVisitById(visitId).collect { visit ->
                if(visit != null)
                    _visitProducts.send(visit.products)
            }
        }
    }

    fun deleteProduct(product: ProductDomain) {
        viewModelScope.launch(Dispatchers.IO) {
            val products: MutableList<ProductDomain> = mutableListOf()
            var isContainProduct: Boolean = false
            withContext(Dispatchers.Default) {
                // A null value, such as before anything arrives, gives an empty list, so remove
                // returns false and nothing is saved.
                products.addAll(visitProducts.value ?: listOf())
                isContainProduct = products.remove(product)
            }

            // Only persist when the product was actually part of the visit
            if(isContainProduct)
                visitUseCase.updateVisitProducts(visitId, products)
        }
    }
}
