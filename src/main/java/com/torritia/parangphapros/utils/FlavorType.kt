/*
 * Two build variants, each carrying its lowercase name as a string.
 */
package com.torritia.parangphapros.utils

enum class FlavorType(val flavor: String) {
    DEV("dev"),
    PROD("prod")
}
