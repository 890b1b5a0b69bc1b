/*
 * Forwards each customer-category Resource to LoadingViewModel.setProgress with
 * getCustomerCategoryJob and the tag supplied by whoever creates the collector.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import kotlinx.coroutines.flow.FlowCollector

class CustomerCategoryCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<CustomerCategoryDomain>>> {
    override suspend fun emit(value: Resource<List<CustomerCategoryDomain>>) {
        // The empty trailing block gives setProgress no follow-up work to run.
        viewModel.setProgress(value, viewModel.getCustomerCategoryJob, false, tag){
        }
    }
}
