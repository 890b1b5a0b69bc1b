/*
 * Sealed result type that wraps a call's outcome as success data, an empty result, or one of
 * several failure kinds, each carrying a message.
 */
package com.torritia.parangphapros.data.source.remote.network

sealed class ApiResponse<out R> {
	data class Success<out T>(val data: T) : ApiResponse<T>()
	data class Error(val errorMessage: String) : ApiResponse<Nothing>()
	data class NoInternet(val errorMessage: String) : ApiResponse<Nothing>()
	data class NeedUpdate(val errorMessage: String) : ApiResponse<Nothing>()
	data class CallplanDeleted(val errorMessage: String) : ApiResponse<Nothing>()
	object Empty : ApiResponse<Nothing>()
}
