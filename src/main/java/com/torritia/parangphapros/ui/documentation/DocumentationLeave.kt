/*
 * Implements IDocumentation for leave documentation with the same calls as Documentation, but it
 * routes them to the view model's leave photo and signature deletes and to the leave navigation
 * actions. With a null navController, navigation does nothing.
 */
package com.torritia.parangphapros.ui.documentation

import android.os.Bundle
import androidx.navigation.NavController
import com.torritia.parangphapros.R

class DocumentationLeave(
    private val viewModel: DocumentationViewModel,
    private val navController: NavController?
) : IDocumentation {

    override suspend fun deleteDocPhoto() {
        viewModel.deleteLeavePhoto()
    }

    override suspend fun deleteDocSignature() {
        viewModel.deleteLeaveSignature()
    }

    override fun toSignatureFragment(bundle: Bundle?) {
        navController?.navigate(R.id.toSignatureLeaveFragment, bundle)
    }

    override fun toEditDocumentationPhotoFragment(bundle: Bundle?) {
        navController?.navigate(R.id.toEditDocumentationPhotoLeaveFragment, bundle)
    }


}
