/*
 * Subclasses supply four steps, which the result flow runs in order on the IO dispatcher.
 * loadFromDB reads the cache, and shouldFetch decides from its first value. createCall reaches the
 * server, and saveCallResult writes the answer. toApiResponse brings whatever createCall returns
 * down to one ApiResponse, so a single when can branch on it. The flow is cold, so every collector
 * of asFlow repeats the whole sequence, including the network call.
 */
package com.torritia.parangphapros.data

import com.torritia.parangphapros.data.source.remote.network.ApiResponse
import com.torritia.parangphapros.data.utils.AppExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Serves the local rows, and first refreshes them from the server when [shouldFetch] says so.
 *
 * Emits Loading, then the rows as Success. A failed refresh emits the matching failure instead
 * (Error, NoInternet, NeedUpdate or CallPlanDeleted) and keeps the cached rows as they were.
 *
 * [createCall] may answer in any of the shapes the remote sources give: a flow of [ApiResponse]
 * or of [Resource], a single one of those, or the response body itself.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(private val appExecutors: AppExecutors) {

    private val result: Flow<Resource<ResultType>> = flow {
        emit(Resource.Loading())
        // Only the first cached value is read, just to decide. firstOrNull gives null if the
        // database flow completes without emitting.
        val cached = loadFromDB().firstOrNull()
        if (shouldFetch(cached)) {
            // A second Loading marks the start of the network call, so collectors see Loading
            // twice when a fetch happens.
            emit(Resource.Loading())
            when (val response = toApiResponse(createCall())) {
                is ApiResponse.Success -> {
                    // The cast is unchecked because of erasure, so the body must already be the
                    // subclass's RequestType when saveCallResult uses it.
                    @Suppress("UNCHECKED_CAST")
                    saveCallResult(response.data as RequestType)
                    // Rows are read again after saving, so Success carries what the database now
                    // holds and keeps emitting as it changes.
                    emitAll(loadFromDB().map { Resource.Success(it) })
                }
                is ApiResponse.Empty -> emitAll(loadFromDB().map { Resource.Success(it) })
                is ApiResponse.Error -> {
                    // Only a plain Error runs the hook. NoInternet, NeedUpdate and CallPlanDeleted
                    // emit their failure without it.
                    onFetchFailed()
                    emit(Resource.Error(response.errorMessage))
                }
                is ApiResponse.NoInternet -> emit(Resource.NoInternet(response.errorMessage))
                is ApiResponse.NeedUpdate -> emit(Resource.NeedUpdate(response.errorMessage))
                is ApiResponse.CallplanDeleted -> emit(Resource.CallPlanDeleted(response.errorMessage))
            }
        } else {
            emitAll(loadFromDB().map { Resource.Success(it) })
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A flow is read up to its first answer that is not Loading.
     */
    private suspend fun toApiResponse(call: Any?): ApiResponse<Any?> = when (call) {
        is Flow<*> -> toApiResponse(call.first { it !is Resource.Loading<*> })
        is ApiResponse<*> -> call
        is Resource.Success<*> -> ApiResponse.Success(call.data)
        is Resource.NoInternet<*> -> ApiResponse.NoInternet(call.message.toString())
        is Resource.NeedUpdate<*> -> ApiResponse.NeedUpdate(call.message.toString())
        is Resource.CallPlanDeleted<*> -> ApiResponse.CallplanDeleted(call.message.toString())
        is Resource<*> -> ApiResponse.Error(call.message.toString())
        else -> ApiResponse.Success(call)
    }

    /**
     * Does nothing unless overridden. It runs just before Resource.Error is emitted.
     */
    protected open fun onFetchFailed() {}

    protected abstract fun loadFromDB(): Flow<ResultType>

    /**
     * Receives the first cached value, or null when the database flow ended without one.
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    /**
     * A value that is not a Flow, ApiResponse or Resource counts as a successful body. For
     * example, returning null becomes Success(null), and saveCallResult receives null.
     */
    protected abstract suspend fun createCall(): Any?

    protected abstract suspend fun saveCallResult(data: RequestType)

    /**
     * Returns the same cold flow each time, and each collection starts a fresh run.
     */
    fun asFlow(): Flow<Resource<ResultType>> = result
}
