/*
 * Holds login credentials and a remember-me flag in one value.
 */
package com.torritia.parangphapros.data.source.remote.request

data class BodyLogin(
    var username: String,
    var password: String,
    val rememberMe: Boolean,
)
