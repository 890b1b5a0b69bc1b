/*
 * Passes each application-setting Resource from the collected flow to
 * LoadingViewModel.setProgress, reporting it against getApplicationSettingJob under the given tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ApplicationSettingDomain
import kotlinx.coroutines.flow.FlowCollector

class ApplicationSettingCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<ApplicationSettingDomain>>> {
    override suspend fun emit(value: Resource<List<ApplicationSettingDomain>>) {
        // The empty block gives setProgress no further work to run for this data.
        viewModel.setProgress(value, viewModel.getApplicationSettingJob, false, tag){
        }
    }
}
