package com.torritia.parangphapros.ui.dashboard.upload

import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain

/**
 * Receives taps on an upload entry in the retry list.
 */
interface OnUploadClickListener {
    /**
     * Called when an item is clicked
     * @param item The item that has been clicked
     */
    fun onClick(item: RetryUploadDomain)
}
