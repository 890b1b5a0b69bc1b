/*
 * Forwards each survey string resource from a flow to the view model's setProgress with the survey
 * job and tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.FlowCollector

class SurveyCollector(
    private val model: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        // The empty success action adds no extra step.
        model.setProgress(
            progress = value,
            job = model.getSurveyJob,
            tag = tag,
            actionSuccess = {
            }
        )
    }
}
