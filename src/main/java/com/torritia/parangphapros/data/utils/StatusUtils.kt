/*
 * Converts visit status codes to display labels, and display labels back to status codes.
 */
package com.torritia.parangphapros.data.utils

object StatusUtils {
    const val VISITED = "VISITED"
    const val UNVISITED = "UNVISITED"
    const val CURRENT_VISITED = "CURRENT_VISITED"
    const val FAILED = "FAILED"

    const val BLM_DIKUNJUNGI = "Belum Dikunjungi"
    const val SEDANG_DIKUNJUNGI = "Sedang Dikunjungi"
    const val DIKUNJUNGI = "Sudah Dikunjungi"
    const val WAJIB_DIKUNJUNGI = "Wajib Dikunjungi"

    /**
     * canVisit false wins over any status, while null counts as visitable; VISITED, FAILED and
     * unknown codes give "".
     */
    fun getStatus(currStatus: String, canVisit: Boolean?): String {
        return when {
            canVisit == false -> "Tidak bisa dikunjungi"
            currStatus == UNVISITED -> "Belum dikunjungi"
            currStatus == CURRENT_VISITED -> "Sedang Dikunjungi"
            else -> ""
        }
    }

    /**
     * Only the first three labels map back; WAJIB_DIKUNJUNGI and any other text give "".
     */
    fun getReverseStatus(currStatus: String): String {
        return when (currStatus) {
            BLM_DIKUNJUNGI -> UNVISITED
            SEDANG_DIKUNJUNGI -> CURRENT_VISITED
            DIKUNJUNGI -> VISITED
            else -> ""
        }
    }
}
