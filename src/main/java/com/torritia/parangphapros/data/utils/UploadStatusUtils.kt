/*
 * Holds the string values used to record upload state.
 */
package com.torritia.parangphapros.data.utils

object UploadStatusUtils {
    const val UPLOADED = "uploaded"
    const val UPLOADING = "uploading"
    const val FAILED = "failed"
    const val WAITING = "waiting"
    const val NOT_UPLOADED = "not_uploaded"
    const val UPLOAD_ONE_ITEM = "upload_one_item"
}
