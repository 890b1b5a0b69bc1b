/*
 * String constants for the two news types.
 */
package com.torritia.parangphapros.data.utils

object NewsTypeUtils {
    const val BROADCAST = "Broadcast"
    const val PROMO = "Promo"
}
