/*
 * Image reference whose code and uri may be null; only sequence is reassignable.
 */
package com.torritia.parangphapros.domain.model

data class ImagesItem(
    val code: String? = null,
    val uri: String? = null,
    var sequence: Int? = null
)
