/*
 * Turns a blank or null message into a fixed Indonesian resync prompt.
 */
package com.torritia.parangphapros.data.utils

object ErrorUtils {

    const val ERROR = "ERROR"

    fun getErrorMsg(msg: String?): String {
        return if (msg.isNullOrBlank()) {
            "Gagal memuat data, silahkan lakukan sinkronisasi ulang"
        } else {
            msg
        }
    }
}
