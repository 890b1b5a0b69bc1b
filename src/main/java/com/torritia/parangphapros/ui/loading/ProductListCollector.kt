/*
 * Feeds each product list resource from a flow into the view model's shared progress handling,
 * tied to the product list job and this collector's tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ProductDomain
import kotlinx.coroutines.flow.FlowCollector

class ProductListCollector(
    private val model: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<ProductDomain>>> {
    override suspend fun emit(value: Resource<List<ProductDomain>>) {
        // The success action is empty, so nothing runs beyond setProgress.
        model.setProgress(
            progress = value,
            job = model.getProductListJob,
            tag = tag,
            actionSuccess = {
            }
        )

    }
}
