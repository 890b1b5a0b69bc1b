/*
 * Emits a failed Resource holding the throwable's string form to the collector.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<String>>.uploadDocPhotoError(e: Throwable) {
    emit(Resource.Error(e.toString()))
}
