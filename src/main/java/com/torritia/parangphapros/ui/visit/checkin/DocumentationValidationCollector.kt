/*
 * Collects documentation validation results: each emitted value goes to the check-in view model,
 * then the screen is made visible with the visit's customer name.
 */
package com.torritia.parangphapros.ui.visit.checkin

import android.view.View
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.domain.model.documentation.DocumentationDomain
import kotlinx.coroutines.flow.FlowCollector

class DocumentationValidationCollector(
    private val fragment: CheckInFragment,
    private val data: UploadVisitCustomerDomain
) : FlowCollector<DocumentationDomain?> {
    override suspend fun emit(value: DocumentationDomain?) {
        fragment.viewModel.setDocValidation(value)
        fragment.binding.root.visibility = View.VISIBLE
        // Throws if the upload has no visit.
        fragment.binding.tvCustomerName.text = data.visit!!.customer.name
    }
}
