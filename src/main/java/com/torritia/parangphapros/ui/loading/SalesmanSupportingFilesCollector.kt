/*
 * Passes each salesman supporting files resource emitted by a flow to the view model's
 * setProgress, together with the supporting files job and the tag given at construction.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import kotlinx.coroutines.flow.FlowCollector

class SalesmanSupportingFilesCollector(
    private val model: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<SalesmanSupportingFileDomain>>> {
    override suspend fun emit(value: Resource<List<SalesmanSupportingFileDomain>>) {
        // No work is attached to success here, because the action block is empty.
        model.setProgress(
            progress = value,
            job = model.getSalesmanSupportingFilesJob,
            tag = tag,
            actionSuccess = {
            }
        )
    }
}
