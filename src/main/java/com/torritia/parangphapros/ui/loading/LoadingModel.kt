/*
 * Snapshot of loading progress, its outcome and an optional error message.
 */
package com.torritia.parangphapros.ui.loading

data class LoadingModel(
    val progress: Int,
    val response: LoadingResponse,
    val errorMsg: String?,
)
