/*
 * Customer kinds, each with a text value in content; note that DOCTOR carries "User", not
 * "Doctor".
 */
package com.torritia.parangphapros.data.utils

enum class CustomerType(val content: String) {
    OUTLET("Outlet"),
    DOCTOR("User"),
}
