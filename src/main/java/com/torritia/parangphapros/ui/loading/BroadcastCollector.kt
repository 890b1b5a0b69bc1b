/*
 * Forwards each broadcast-list Resource to LoadingViewModel.setProgress, passing getBroadcastJob,
 * false, the tag and an empty block, so it requests no further load.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.BroadcastDomain
import kotlinx.coroutines.flow.FlowCollector

class BroadcastCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<BroadcastDomain>>> {
    override suspend fun emit(value: Resource<List<BroadcastDomain>>) {
        viewModel.setProgress(value, viewModel.getBroadcastJob, false, tag){
        }
    }
}
