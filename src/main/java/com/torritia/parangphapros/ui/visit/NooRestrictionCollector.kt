/*
 * Takes restriction lists from a flow. On success with data it replaces the fragment's restriction
 * list on the main thread and then has the fragment rebuild its attachment fields. Loading, error
 * and null data change nothing.
 */
package com.torritia.parangphapros.ui.visit

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class NooRestrictionCollector(private val fragment: BaseCustomerFormFragment) :
    FlowCollector<Resource<List<NooRestrictionDomain>>> {
    override suspend fun emit(value: Resource<List<NooRestrictionDomain>>) {
        withContext(Dispatchers.Main) {
            if (value is Resource.Success) {
                value.data?.also { listNooRestrictions ->
                    fragment.listRestrictions.clear()
                    fragment.listRestrictions.addAll(listNooRestrictions)
                    // This is called only after the refill, so it works from the new restrictions.
                    fragment.getAttachmentFields()
                }
            }
        }
    }
}
