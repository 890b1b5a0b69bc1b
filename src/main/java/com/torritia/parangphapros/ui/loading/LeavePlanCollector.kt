/*
 * Reports each leave-plan Resource through setProgress under getLeavePlanJob, and hands it a block
 * that asks for tomorrow's leave plan.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.LeavePlanDomain
import kotlinx.coroutines.flow.FlowCollector

class LeavePlanCollector(
    private val viewModel: LoadingViewModel,
    private val tag:String
): FlowCollector<Resource<List<LeavePlanDomain>>> {
    override suspend fun emit(value: Resource<List<LeavePlanDomain>>) {
        viewModel.setProgress(value,viewModel.getLeavePlanJob, tag = tag){
            // This block follows the same pattern as the one in LeaveDataCollector, so the loads
            // can chain from leave master to leave plan to tomorrow's plan.
            viewModel.getTomorrowLeavePlan()
        }
    }

}
