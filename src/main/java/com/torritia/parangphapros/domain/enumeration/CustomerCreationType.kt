/*
 * Lists the ways a customer can be created, each with a display label in uiText.
 */
package com.torritia.parangphapros.domain.enumeration

enum class CustomerCreationType(val uiText: String) {
    NOO("Pelanggan Baru"),
    EXISTING("Pelanggan Lama")
}
