/*
 * String codes for the result of a profile change: success or error.
 */
package com.torritia.parangphapros.data.utils

object ChangeProfileStatusUtils {
    const val SUCCESS = "success"
    const val ERROR = "error"
}
