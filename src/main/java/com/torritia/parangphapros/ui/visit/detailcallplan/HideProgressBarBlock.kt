/*
 * Hides the fragment's progress bar by calling showHideProgressBar(false).
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

class HideProgressBarBlock(private val fragment: DetailVisitFragment) {
    suspend fun invoke() {
        fragment.showHideProgressBar(false)
    }
}
