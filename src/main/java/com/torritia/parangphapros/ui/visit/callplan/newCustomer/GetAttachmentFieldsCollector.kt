/*
 * Receives the attachment-field restriction results for the new-customer form. A successful,
 * non-null list is added to the fragment's restrictions and the attachment view is rebuilt. Any
 * customer cached in the activity's view model is then restored into the form, and validation runs
 * again. Loading, error and null-data results are ignored.
 */
package com.torritia.parangphapros.ui.visit.callplan.newCustomer

import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import kotlinx.coroutines.flow.FlowCollector

class GetAttachmentFieldsCollector(private val fragment: NewCustomerFragment) : FlowCollector<Resource<List<NooRestrictionDomain>>> {

    override suspend fun emit(value: Resource<List<NooRestrictionDomain>>) {
        if (value is Resource.Success) {
            if (value.data == null) return
            fragment.listRestrictions.addAll(value.data)
            fragment.setAttachmentView { }
            if (fragment.visitActivity.viewModel.customer != null) {
                // The list is cleared before copying, so running emit again replaces the locations
                // instead of adding duplicates.
                fragment.locations.apply {
                    clear()
                    addAll(fragment.visitActivity.viewModel.customer!!.locations)
                }

                fragment.setCacheDataToView(fragment.visitActivity.viewModel.customer!!)
            }
            fragment.setValidation()
        }
    }

}
