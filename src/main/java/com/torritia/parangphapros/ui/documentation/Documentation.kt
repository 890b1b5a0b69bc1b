/*
 * Implements IDocumentation for the standard documentation flow: both delete calls go to the
 * shared DocumentationViewModel's photo and signature deletes, and both navigation calls pass
 * their bundle to the matching NavController action.
 */
package com.torritia.parangphapros.ui.documentation

import android.os.Bundle
import androidx.navigation.NavController
import com.torritia.parangphapros.R

class Documentation(
    private val viewModel: DocumentationViewModel,
    private val navController: NavController?
) : IDocumentation {
    override suspend fun deleteDocPhoto() {
        viewModel.deletePhoto()
    }

    override suspend fun deleteDocSignature() {
        viewModel.deleteSignature()
    }

    override fun toSignatureFragment(bundle: Bundle?) {
        // With a null navController, both navigation methods do nothing.
        navController?.navigate(R.id.toSignatureFragment, bundle)
    }

    override fun toEditDocumentationPhotoFragment(bundle: Bundle?) {
        navController?.navigate(R.id.toEditDocumentationPhotoFragment, bundle)
    }
}
