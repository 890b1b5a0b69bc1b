/*
 * Each subclass fixes which constructor slots it fills. Success and Loading set only data, so
 * their message is always null. The failures set message and may also carry data.
 * NetworkBoundResource and the repositories map each ApiResponse case onto exactly one of these.
 */
package com.torritia.parangphapros.data

/**
 * The state of a value on its way to the UI: loaded, still loading, or one of the ways a call can
 * fail. The failures may still carry data, such as cached rows.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)

    class Loading<T>(data: T? = null) : Resource<T>(data)

    class Error<T>(message: String?, data: T? = null) : Resource<T>(data, message)

    /**
     * The server could not be reached.
     */
    class NoInternet<T>(message: String?, data: T? = null) : Resource<T>(data, message)

    /**
     * The server refused this app version; the minimum version is already stored.
     */
    class NeedUpdate<T>(message: String?, data: T? = null) : Resource<T>(data, message)

    /**
     * The server no longer has the call plan or leave plan that the request named.
     */
    class CallPlanDeleted<T>(message: String?, data: T? = null) : Resource<T>(data, message)
}
