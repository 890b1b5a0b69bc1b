/*
 * Emits one Resource.Error whose message is the throwable's toString, for signature upload
 * collectors.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<String>>.uploadSignatureFailure(
    e: Throwable,
) {
    emit(Resource.Error(e.toString()))
}
