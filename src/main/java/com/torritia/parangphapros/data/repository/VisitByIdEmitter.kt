/*
 * Forwards each visit unchanged to the wrapped collector, with no filtering or transformation of
 * its own.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

internal class VisitByIdEmitter(private val collector: FlowCollector<Visit>) :
    FlowCollector<Visit> {

    override suspend fun emit(value: Visit) {
        collector.emit(value)
    }
}
