package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.domain.model.Visit
import kotlinx.coroutines.flow.FlowCollector

/**
 * The exception and the receiver are ignored, so every failure looks the same downstream: a null
 * visit on the wrapped collector.
 */
internal class VisitByIdErrorHandler(private val collector: FlowCollector<Visit?>) {

    // On failure a null visit goes to the outer flow, not to the catching collector.
    suspend operator fun invoke(receiver: FlowCollector<Visit?>, e: Throwable) {
        collector.emit(null)
    }
}
