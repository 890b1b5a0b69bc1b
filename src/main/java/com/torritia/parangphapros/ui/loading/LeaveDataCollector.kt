/*
 * Reports each leave-master Resource through setProgress under getLeaveMasterJob, and hands
 * setProgress a block that requests the leave plan.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeaveDomain
import kotlinx.coroutines.flow.FlowCollector

class LeaveDataCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<LeaveDomain>>> {

    override suspend fun emit(value: Resource<List<LeaveDomain>>) {
        // Whether and when getLeavePlan runs is decided by setProgress; this collector only
        // supplies the call.
        viewModel.setProgress(value, viewModel.getLeaveMasterJob, tag = tag) {
            viewModel.getLeavePlan()
        }
    }

}
