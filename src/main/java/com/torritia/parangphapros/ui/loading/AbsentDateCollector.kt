/*
 * Hands each Resource from the absent-date flow to LoadingViewModel.setProgress, along with
 * getAbsentDateJob and the collector's tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.FlowCollector

class AbsentDateCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<String>>> {
    override suspend fun emit(value: Resource<List<String>>) {
        // Of the collectors shown, only this one passes true, and its trailing block is empty.
        viewModel.setProgress(value, viewModel.getAbsentDateJob, true, tag){
        }
    }
}
