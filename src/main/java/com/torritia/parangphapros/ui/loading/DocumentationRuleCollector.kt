/*
 * Reports each documentation-rule Resource to the loading view model's progress tracking, tied to
 * getDocumentationRuleJob and the given tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.documentation.DocumentationRuleDomain
import kotlinx.coroutines.flow.FlowCollector

class DocumentationRuleCollector(
    val viewModel: LoadingViewModel,
    val tag: String,
): FlowCollector<Resource<List<DocumentationRuleDomain>>> {
    override suspend fun emit(value: Resource<List<DocumentationRuleDomain>>) {
        // The trailing block is empty, so no further load is chained from this collector.
        viewModel.setProgress(value, viewModel.getDocumentationRuleJob, tag = tag) {

        }
    }
}
