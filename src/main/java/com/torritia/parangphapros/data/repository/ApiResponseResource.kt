package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.source.remote.network.ApiResponse

/**
 * The Resource for a finished remote call. An empty answer counts as an error, since the calls
 * that use this expect a body.
 */
internal fun <T> ApiResponse<T>.toResource(): Resource<T> = when (this) {
    is ApiResponse.Success -> Resource.Success(data)
    is ApiResponse.Empty -> Resource.Error("Empty")
    is ApiResponse.Error -> Resource.Error(errorMessage)
    is ApiResponse.NoInternet -> Resource.NoInternet(errorMessage)
    is ApiResponse.NeedUpdate -> Resource.NeedUpdate(errorMessage)
    is ApiResponse.CallplanDeleted -> Resource.CallPlanDeleted(errorMessage)
}
