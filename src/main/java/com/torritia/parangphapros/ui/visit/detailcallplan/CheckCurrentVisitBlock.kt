/*
 * Hands the fragment's visit to writeCurrentVisitToLocal; a null visit is skipped.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

class CheckCurrentVisitBlock(private val fragment: DetailVisitFragment) {

    suspend fun invoke() {
        fragment.visit?.let { visit ->
            fragment.writeCurrentVisitToLocal(visit)
        }
    }

}
