/*
 * Handles user resources: on success it records the user's division ids on the view model, then
 * reports progress for the user job with a success action that calls getOtherData.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.UserDomain
import kotlinx.coroutines.flow.FlowCollector

class UserCollector(
    private val model: LoadingViewModel,
    private val tag: String
) : FlowCollector<Resource<UserDomain?>> {
    override suspend fun emit(value: Resource<UserDomain?>) {
        if (value is Resource.Success) {
            val divisions = value.data?.divisions
            // A null user or null divisions gives an empty list rather than null, and the ids are
            // set before setProgress runs its action.
            model.divisionIds = divisions?.map {
                it.id
            } ?: emptyList()
        }

        model.setProgress(
            progress = value,
            job = model.getUserJob,
            tag = tag,
            actionSuccess = {
                model.getOtherData()
            }
        )
    }
}
