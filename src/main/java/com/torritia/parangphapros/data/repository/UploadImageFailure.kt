/*
 * Turns a thrown error into one Resource.Error emission whose message is the throwable's toString
 * text.
 */
package com.torritia.parangphapros.data.repository

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.ImagesItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ImagesItem>>.uploadImageFailure(
    e: Throwable,
) {
    emit(Resource.Error(e.toString()))
}
