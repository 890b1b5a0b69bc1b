/*
 * Reports each holiday-date Resource to LoadingViewModel.setProgress, paired with
 * getHolidayDateJob and the tag from the constructor.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.HolidayDateDomain
import kotlinx.coroutines.flow.FlowCollector

class HolidayDateCollector(
    private val viewModel: LoadingViewModel,
    private val tag:String
): FlowCollector<Resource<List<HolidayDateDomain>>> {
    override suspend fun emit(value: Resource<List<HolidayDateDomain>>) {
        // The block is empty, so no further load starts from this collector.
        viewModel.setProgress(value, viewModel.getHolidayDateJob, tag=tag){

        }
    }

}
