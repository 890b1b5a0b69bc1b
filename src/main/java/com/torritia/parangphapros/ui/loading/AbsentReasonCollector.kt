/*
 * Forwards each absent-reason Resource to LoadingViewModel.setProgress with getAbsentReasonJob and
 * the tag. It also passes a block that requests absent-date data.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.AbsentReasonDomain
import kotlinx.coroutines.flow.FlowCollector

class AbsentReasonCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<AbsentReasonDomain>>> {
    override suspend fun emit(value: Resource<List<AbsentReasonDomain>>) {
        viewModel.setProgress(value, viewModel.getAbsentReasonJob, false, tag){
            // The block goes to setProgress, which decides whether and when to run it; when run,
            // it asks the view model to load absent dates.
            viewModel.getAbsentDateData()
        }
    }
}
