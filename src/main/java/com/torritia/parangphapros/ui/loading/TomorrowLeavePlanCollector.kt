/*
 * Collects tomorrow's leave plan resources from a flow and hands each one to the view model's
 * setProgress with the matching job and the tag supplied at construction.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import kotlinx.coroutines.flow.FlowCollector

class TomorrowLeavePlanCollector(
    private val model: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<LeavePlanDomain>>> {
    override suspend fun emit(value: Resource<List<LeavePlanDomain>>) {
        // The success action block is empty, so success triggers nothing further.
        model.setProgress(
            progress = value,
            job = model.getTomorrowLeavePlanJob,
            tag = tag,
            actionSuccess = {
            }
        )
    }
}
