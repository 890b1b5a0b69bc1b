/*
 * Translates leave-plan status codes to the Indonesian labels shown on screen, and back again. The
 * two when-tables mirror each other, so a code survives a round trip through its label.
 */
package com.torritia.parangphapros.data.utils.dataDummy

/**
 * The status codes of a leave plan and the labels the leave list shows for them; the filter
 * offers the same labels.
 */
object LeaveStatus {
    const val NOT_DONE = "NOT_DONE"
    const val IN_PROGRESS = "IN_PROGRESS"
    const val DONE = "DONE"

    /**
     * Matching in getReverseStatus is exact, so a label with other case or spacing gives an empty
     * code.
     */
    const val BELUM_DIMULAI = "Belum Dimulai"
    const val SEDANG_BERLANGSUNG = "Sedang Berlangsung"
    const val SELESAI = "Selesai"

    /**
     * The label of a status code; an unknown or missing code gives an empty label.
     */
    fun getStatus(status: String?): String = when (status) {
        NOT_DONE -> BELUM_DIMULAI
        IN_PROGRESS -> SEDANG_BERLANGSUNG
        DONE -> SELESAI
        else -> ""
    }

    /**
     * The status code of a label; an unknown label gives an empty code.
     */
    fun getReverseStatus(label: String): String = when (label) {
        BELUM_DIMULAI -> NOT_DONE
        SEDANG_BERLANGSUNG -> IN_PROGRESS
        SELESAI -> DONE
        else -> ""
    }
}
