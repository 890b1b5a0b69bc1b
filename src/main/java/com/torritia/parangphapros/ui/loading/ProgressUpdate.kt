/*
 * Turns one Resource into a LoadingModel at a fixed progress percent and publishes it to the view
 * model's progress state. Failure cases pass through getAbsentDateModel before publishing.
 * Afterwards, any response other than LOADING or SUCCESS cancels the whole viewModelScope, and any
 * resource other than Loading cancels the given job.
 */
package com.torritia.parangphapros.ui.loading

import androidx.lifecycle.viewModelScope
import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import timber.log.Timber

// Maps a resource to a loading model, publishes it and stops the work once the step is finished.
internal class ProgressUpdate<T>(
    private val resource: Resource<T>,
    private val tag: String,
    private val viewModel: LoadingViewModel,
    private val progressPercent: Int,
    private val isResultAbsentDate: Boolean,
    private val handleSuccess: suspend (data: T?) -> Unit,
    private val job: Job?,
) {

    suspend fun run() {
        val loading = when (resource) {
            is Resource.Success -> {
                // handleSuccess is awaited before the model is built, so a throw from it skips
                // publishing and cancellation.
                handleSuccess(resource.data)
                LoadingModel(progressPercent, LoadingResponse.SUCCESS, resource.message)
            }

            is Resource.Loading -> {
                LoadingModel(progressPercent, LoadingResponse.LOADING, resource.message)
            }

            is Resource.NoInternet -> {
                val loading = LoadingModel(
                    progress = progressPercent,
                    response = LoadingResponse.NO_INTERNET,
                    errorMsg = resource.message
                )
                // The model returned by getAbsentDateModel is what gets published, not the one
                // built just above.
                viewModel.getAbsentDateModel(loading, isResultAbsentDate)
            }

            is Resource.Error -> {
                Timber.tag("LoadingViewModel").d(tag)

                val loading = LoadingModel(
                    progress = progressPercent,
                    response = LoadingResponse.ERROR,
                    errorMsg = resource.message
                )
                viewModel.getAbsentDateModel(loading, isResultAbsentDate)
            }

            is Resource.NeedUpdate -> {
                LoadingModel(
                    progress = progressPercent,
                    response = LoadingResponse.NEED_UPDATE,
                    errorMsg = resource.message
                )
            }

            is Resource.CallPlanDeleted -> {
                val loading = LoadingModel(
                    progress = progressPercent,
                    response = LoadingResponse.ERROR,
                    errorMsg = resource.message
                )
                viewModel.getAbsentDateModel(loading, isResultAbsentDate)
            }
        }

        // An employeeId of 0 replaces the mapped response with NO_EMPLOYEE but keeps progress and
        // message, e.g. SUCCESS at 40 becomes NO_EMPLOYEE at 40.
        if (viewModel.loadingHelper.employeeId != 0L) {
            viewModel._progress.value = loading
        } else {
            viewModel._progress.value = LoadingModel(loading.progress, LoadingResponse.NO_EMPLOYEE, loading.errorMsg)
        }

        // Checks the mapped model, not the published one, so a SUCCESS overridden to NO_EMPLOYEE
        // leaves the scope running.
        if (loading.response != LoadingResponse.LOADING && loading.response != LoadingResponse.SUCCESS) {
            viewModel.viewModelScope.cancel()
        }

        if (resource !is Resource.Loading) {
            // Only Loading keeps the job alive; NeedUpdate, for instance, cancels both scope and
            // job.
            job?.cancel()
        }
    }
}
