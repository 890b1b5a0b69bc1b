/*
 * Collects Resources holding NooRestrictionDomain lists and forwards each one to
 * LoadingViewModel.setProgress with getAttachmentFieldJob and the tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import kotlinx.coroutines.flow.FlowCollector

class AttachmentFieldCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<NooRestrictionDomain>>> {
    override suspend fun emit(value: Resource<List<NooRestrictionDomain>>) {
        // Passing false and an empty block means this collector asks setProgress for no follow-up
        // work.
        viewModel.setProgress(value, viewModel.getAttachmentFieldJob, false, tag){
        }
    }
}
