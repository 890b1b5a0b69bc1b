/*
 * Wraps a result as either success with data or error with a message.
 */
package com.torritia.camera

sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)

    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
}
