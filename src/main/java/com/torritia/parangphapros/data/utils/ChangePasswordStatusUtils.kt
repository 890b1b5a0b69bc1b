/*
 * String codes for the result of a password change, with a separate code for a wrong current
 * password.
 */
package com.torritia.parangphapros.data.utils

object ChangePasswordStatusUtils {
    const val SUCCESS = "success"
    const val INCORRECT_PASSWORD = "incorrect_password"
    const val ERROR = "error"
}
