/*
 * Receives each id emitted by the add-visit flow and runs AddVisitResultBlock on the main
 * dispatcher, because that block updates view models and the fragment's UI.
 */
package com.torritia.parangphapros.ui.visit.detailcallplan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class AddVisitCollector(private val fragment: DetailVisitFragment) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        withContext(Dispatchers.Main) {

            AddVisitResultBlock(fragment, value).invoke()
        }
    }

}
