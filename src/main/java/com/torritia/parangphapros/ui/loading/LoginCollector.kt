/*
 * Feeds each emitted login result into the view model's setProgress, together with its login job
 * and tag.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.FlowCollector

// Collects login results and reports them as loading progress.
internal class LoginCollector(
    private val viewModel: LoadingViewModel,
    private val tag: String,
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        // Success data goes to a LoginSessionAction on the same view model.
        viewModel.setProgress(
            resource = value,
            job = viewModel.loginJob,
            tag = tag,
            handleSuccess = LoginSessionAction(viewModel)
        )
    }
}
