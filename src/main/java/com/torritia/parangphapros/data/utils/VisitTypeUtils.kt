package com.torritia.parangphapros.data.utils

object VisitTypeUtils {
    const val SCHEDULED = "SCHEDULED"
    const val NOO = "NOO"
    const val EXTRA_CALL = "EXTRA_CALL"
    /**
     * Maps a visit type code to its display label, so "SCHEDULED" shows as "Callplan". Any unknown
     * code yields an empty string.
     */
    fun getUIStatus(visitType: String): String {
        return when (visitType) {
            SCHEDULED -> {
                "Callplan"
            }
            NOO -> {
                "NOO"
            }
            EXTRA_CALL -> {
                "Extra Call"
            }
            else -> {
                ""
            }
        }
    }
}
