/*
 * Loads one visit for the check-in customer list and publishes it through visitItem, either as it
 * is or with supporting files attached to its products. The document variant chains the visit flow
 * into the supporting-files flow with transformLatest. A newer visit emission therefore cancels
 * the file collection still running for the previous one. Each file emission rewrites the
 * products' supportingFiles in place and re-emits the same visit object. The date field is passed
 * to every visit lookup, so it must be set before loading.
 */
package com.torritia.parangphapros.ui.visit.checkin.customer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.domain.usecase.channel.ChannelUseCase
import com.torritia.parangphapros.domain.usecase.customerCategory.CustomerCategoryUseCase
import com.torritia.parangphapros.domain.usecase.salesmanSupportingFiles.SalesmanSupportingFilesUseCase
import com.torritia.parangphapros.domain.usecase.visit.VisitUseCase
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.visit.editCustomerLocation.model.LocationWithCheckmarkModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class CustomerListViewModel @Inject constructor(
    private val visitUseCase: VisitUseCase,
    private val channelUseCase: ChannelUseCase,
    private val customerCategoryUseCase: CustomerCategoryUseCase,
    private val salesmanSupportingFileUseCase: SalesmanSupportingFilesUseCase
) : ViewModel() {

    private val _visitItem = MutableLiveData<Resource<Visit>>()
    val visitItem: LiveData<Resource<Visit>> = _visitItem

    /**
     * Today's date as year-month-day, taken when the view model is created; each later lookup
     * reads whatever value this var holds at call time.
     */
    var date = DateUtils.getCurrentDateTime().toString("yyyy-MM-dd")


    fun getVisitById(visitId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Collection runs on an IO thread, so postValue is used; every Resource emission
            // replaces the previous value.
            visitUseCase.getVisitById(visitId, date).collect {
                _visitItem.postValue(it)
            }
        }
    }

    /**
     * Unlike getVisitById, this suspends in the caller's coroutine until the combined flow ends or
     * the caller is cancelled.
     */
    suspend fun getVisitWithProductDocument(visitId: Long) {
        lateinit var flow: Flow<Resource<Visit>>
        withContext(Dispatchers.IO) {
            // The withContext block only builds this cold flow; its work runs later, when
            // collectLatest below collects it.
            flow = visitUseCase.getVisitById(visitId, date).transformLatest { visitResource ->

                //Create a map of product id and product from visit
                val products = mutableMapOf<Long, ProductDomain>()
                // Keyed by productId, so if two products share an id, the last one wins.
                visitResource.data?.products?.forEach { product ->
                    products[product.productId] = product
                }

                //Get all supporting files
                emitAll(flow {
                    salesmanSupportingFileUseCase.getAllSupportingFiles("")
                        .collect { resource ->
                            val files = resource.data ?: emptyList()

                            //Reset product supporting files
                            products.entries.forEach { product ->
                                product.value.supportingFiles = emptyList()
                            }

                            //Add files to product
                            files.forEach {
                                // A file marked allProduct goes onto every product of the visit;
                                // otherwise it goes only onto the listed ids that the visit
                                // contains.
                                if (it.allProduct) {
                                    products.entries.forEach { product ->
                                        //Add file to all product
                                        addNewDocument(product.value, it)
                                    }
                                } else {
                                    // Example: a file listing products 3 and 9 on a visit holding
                                    // products 3 and 5 ends up only on product 3.
                                    it.products.forEach { productId ->
                                        products[productId.toLong()]?.let { product ->
                                            //Add file to matching product
                                            addNewDocument(product, it)
                                        }
                                    }
                                }
                            }
                            // Emits the same visit object, whose products were mutated above, so
                            // LiveData observers receive that object again with new files.
                            emit(visitResource)
                        }
                })

            }
        }

// Post each visit result to LiveData
        flow.collectLatest {
            _visitItem.postValue(it)
        }
    }

    /**
     * Rebuilds the list through a set, so a file equal to one already attached is not added twice,
     * and insertion order is kept.
     */
    private fun addNewDocument(product: ProductDomain, file: SalesmanSupportingFileDomain) {
        product.supportingFiles = mutableSetOf<SalesmanSupportingFileDomain>().apply {
            addAll(product.supportingFiles)
            add(file)
        }.toList()
    }

    fun getLocationWithCheckmark(
        locations: List<LocationDomain>,
        locationVisitId: Long?
    ): List<LocationWithCheckmarkModel> {
        // Only a location whose id equals locationVisitId is selected; for example, ids 4 and 7
        // with locationVisitId 7 select only the second, and a null id selects none.
        return locations.map {
            LocationWithCheckmarkModel(
                location = it,
                isSelected = locationVisitId != null && it.id == locationVisitId
            )
        }
    }

    suspend fun getChannelById(channelId: Long): Flow<Resource<ChannelDomain>> {
        // Returns the use-case flow unchanged; nothing runs until the caller collects it.
        return channelUseCase.getChannelById(channelId)
    }

    suspend fun getCategoryById(categoryId: Long): Flow<Resource<CustomerCategoryDomain>> {
        return customerCategoryUseCase.getCustomerCategoryById(categoryId)
    }
}
