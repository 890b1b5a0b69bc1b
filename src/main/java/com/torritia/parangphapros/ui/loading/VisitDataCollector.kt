/*
 * Sends each list of visits emitted by a flow to the view model's setProgress, paired with the
 * visit data job and this collector's tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

class VisitDataCollector(
    private val model: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<List<Visit>>> {
    override suspend fun emit(value: Resource<List<Visit>>) {
        // With an empty success action, nothing else runs.
        model.setProgress(
            progress = value,
            job = model.getVisitDataJob,
            tag = tag,
            actionSuccess = {
            }
        )
    }
}
