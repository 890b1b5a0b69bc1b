/*
 * Forwards each channel-list Resource from the collected flow to LoadingViewModel.setProgress with
 * getChannelJob and the tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ChannelDomain
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<ChannelDomain>>> {
    override suspend fun emit(value: Resource<List<ChannelDomain>>) {
        // getChannelJob is read from the view model on every emission, not captured when the
        // collector is built.
        viewModel.setProgress(value, viewModel.getChannelJob, false, tag){
        }
    }
}
