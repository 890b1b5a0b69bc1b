/*
 * A singleton holding two nullable Int counters, so every reader in the process sees the same
 * values. Both stay null until something assigns them.
 */
package com.torritia.parangphapros.utils

object TotalUploadHolder {
    var totalUpload: Int? = null
    var currentUpload: Int? = null
}
